/*
 * Paged listing of one user's published push messages, with int paging.
 */
package com.fenlavex.network.entity.request;

/**
 * 查询用户的发布的推送类型消息
 */
public class QueryUserPublishPushMsgRequest {
    public String userId;
    public int pageNo;
    public int pageSize;
}
