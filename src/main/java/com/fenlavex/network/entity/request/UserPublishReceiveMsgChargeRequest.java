/*
 * Charge lookup for publishing receive messages, keyed by user id.
 */
package com.fenlavex.network.entity.request;

public class UserPublishReceiveMsgChargeRequest {
    public String userId;// 用户Id
}
