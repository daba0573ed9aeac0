package com.fenlavex.network.entity.request;

/**
 * 查询明细列表
 */
public class QueryDealLogMessageRequest {
    public String userId;
    /**
     * Paging travels as strings here.
     */
    public String pageNo;//페이지 번호
    public String pageSize;//페이지 크기
}
