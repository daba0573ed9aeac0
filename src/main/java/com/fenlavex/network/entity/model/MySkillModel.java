/*
 * Holds one skill message's category, title, content, price and creation time as public fields.
 */
package com.fenlavex.network.entity.model;

public class MySkillModel {

    public static final int STATE_INVALID = 0 ;//消息的状态：无效

    public static final int STATE_EFFECTIVE = 1 ;//消息的状态：有效

    public static final int STATE_TEMPORARY = 2 ;//消息的状态:暂时下架

    public String CategoryName;//消息类型名称

    public String messageContent;//消息内容

    public String messageTitle;//消息标题

    public String messageId;//消息id

    public String messageCategoryId;//消息类型id

    public String messageAttrIds;

    public long createTime;//消息创建时间

    public double price;//价格

    /**
     * Unlike the string codes in sibling models, status is an int compared with the three int
     * constants above.
     */
    public int status;

}
