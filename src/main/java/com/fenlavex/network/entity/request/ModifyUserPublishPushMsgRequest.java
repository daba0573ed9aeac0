/*
 * Edit payload for a published push message; the owner and message ids select it, and the
 * remaining string fields carry the new values.
 */
package com.fenlavex.network.entity.request;

/**
 * 修改消息的请求参数
 */
public class ModifyUserPublishPushMsgRequest {
    public String userId;
    public String messageId;
    public String messageCategoryIds;
    public String messageTitle;
    public String messageContent;
    public String availableStartTimeStr;
    public String availableEndTimeStr;
    public String price;
    public String userName;
}
