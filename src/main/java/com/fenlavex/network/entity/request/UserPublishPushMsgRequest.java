package com.fenlavex.network.entity.request;

/**
 * 用户发布推送信息
 */
public class UserPublishPushMsgRequest {
    public String messageCategoryId;// 消息分类
    public String messageCategoryIds;// 消息分类名称
    public String videoKey;// 视频key
    public String videoPicKey;// 视频图片key
    /**
     * Join the pictures with commas and no spaces expected, for example "a.jpg,b.jpg".
     */
    public String messagePics;// 图片地址，以逗号分隔
    public String userId;// 用户Id
    public String userName;// 用户名称
    public String messageTitle;// 消息标题
    public String messageContent;// 消息内容
    public String availableStartTime;// 有效开始时间
    public String availableEndTime;// 有效结束时间
    /**
     * The price is in fen as a string, so "150" means 1.50 yuan.
     */
    public String price;// 消息价格（分）
}
