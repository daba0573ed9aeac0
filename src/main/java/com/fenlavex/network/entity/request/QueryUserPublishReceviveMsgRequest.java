/*
 * Same paged shape as the push query, used for receive-type messages.
 */
package com.fenlavex.network.entity.request;

/**
 * 查询用户的发布的接受类型消息
 */
public class QueryUserPublishReceviveMsgRequest {
    public String userId;
    public int pageNo;
    public int pageSize;
}
