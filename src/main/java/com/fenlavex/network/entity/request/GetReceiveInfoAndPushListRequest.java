/*
 * Query keyed by a receive message id and a user id.
 */
package com.fenlavex.network.entity.request;

public class GetReceiveInfoAndPushListRequest {
    public String receiveMsgId;//发布id
    public String receiveUserId;//用户id
}
