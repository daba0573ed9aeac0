/*
 * Mutable bean for one chat message: the sender fills it through setters and readers use the
 * getters. Each field stays at its Java default (null, false, 0) until its setter is called.
 */
package com.fenlavex.network.entity.model;

/**
 * Body of a chat message, sent as JSON text. messageType "0" is a system message, "1" a chat.
 */
public class MessageModel {

    /**
     * The type code is a String, so compare it to "0" or "1" with equals, not as a number.
     */
    private String messageType;
    private String userName;
    private String messageImgUrl;
    private String messageTitle;
    private String messageContent;
    /**
     * Stays false unless setNewMessage(true) is called.
     */
    private boolean newMessage;
    private long createTime;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMessageImgUrl() {
        return messageImgUrl;
    }

    public void setMessageImgUrl(String messageImgUrl) {
        this.messageImgUrl = messageImgUrl;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public boolean isNewMessage() {
        return newMessage;
    }

    public void setNewMessage(boolean newMessage) {
        this.newMessage = newMessage;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
