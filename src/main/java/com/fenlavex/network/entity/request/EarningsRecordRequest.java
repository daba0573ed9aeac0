package com.fenlavex.network.entity.request;

public class EarningsRecordRequest {
    /**
     * The code goes out as a digit string from "1" to "7", with no constants defined for it.
     */
    public String type;//联盟收益类型： 1联盟管理费 2联盟消息收益 3授权消息消息费用 4授权招聘信息 5授权地址管理费用 6推送消息收益 7打赏分成
    public String userId;//用户id
    public String pageNo;//페이지 번호
    public String pageSize;//페이지 크기
}
