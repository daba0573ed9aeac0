package com.fenlavex.network.entity.request;

/**
 * 用户发布接收类型消息
 */
public class UserPublishReceiveMsgRequest {
    /**
     * Note the order: man is "1" and woman is "0". genderNeed takes these constants.
     */
    public static final String PERSONAL_MAN = "1";//个人-男
    public static final String PERSONAL_WOMAN = "0";//个人-女
    public static final String PERSONAL_LIMIT = "2";//不限
    public String messageCategoryId;// 消息分类
    public String messageCategoryIds;// 消息分类名称
    public String videoKey;// 视频key
    public String videoPicKey;// 视频图片key
    public String messagePics;// 图片地址，以逗号分隔
    public String userId;// 用户Id
    public String userName;// 用户名称
    public String messageTitle;// 消息标题
    public String messageContent;// 消息内容
    public String appointmentStartTime;// 预约开始时间
    public String appointmentEndTime;// 预约结束时间
    /**
     * Coordinates are strings here, unlike the double fields of SignRequest.
     */
    public String longitude;// 经度
    public String latitude;// 纬度
    /**
     * The price is in fen as a string, so "100" means 1 yuan.
     */
    public String price;// 消息价格（分）
    public String genderNeed;// 性别需求（男1，女0，不限2）
}
