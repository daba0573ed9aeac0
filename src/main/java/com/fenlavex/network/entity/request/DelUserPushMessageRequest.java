/*
 * Carries only the id of the published push message to delete.
 */
package com.fenlavex.network.entity.request;

/**
 * 删除发布的推送消息的请求参数
 */
public class DelUserPushMessageRequest {
    public String messageId;
}
