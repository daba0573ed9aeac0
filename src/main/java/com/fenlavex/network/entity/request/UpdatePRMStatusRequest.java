/*
 * Status update linking receive message, push message and pusher ids; status holds STATUS_RECEIVE
 * or STATUS_COMPLETE.
 */
package com.fenlavex.network.entity.request;

/**
 * 修改推送 接收的状态
 */
public class UpdatePRMStatusRequest {
    public static final String STATUS_RECEIVE = "2";
    public static final String STATUS_COMPLETE = "3";
    public String userId;
    public String receiveMessageId;//接收消息id
    public String pushMessageId;//推送消息id
    public String pushUserId;//推送人id
    public String status;//接收消息状态，2是接收、3是完成
}
