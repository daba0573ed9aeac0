package com.fenlavex.network.entity.request;

/**
 * 交易记录请求参数
 */
public class DealRecordRequest {
    public String userId;
    public String yearMonth;//查询月份yyyy-MM
    /**
     * Paging travels as strings here, unlike the int paging of HomeMessageRequest.
     */
    public String pageNo;//페이지 번호
    public String pageSize;//페이지 크기
}
