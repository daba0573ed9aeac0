/*
 * Holds a pushed message's id, creation time and content. toString prints all three fields with
 * quotes around each value, so a null field shows as 'null'.
 */
package com.fenlavex.network.entity.model;

/**
 * 推送的消息model类
 */
public class PushMsgModel {


    public String createTime;//消息创建的时间

    public String id;//消息的id

    public String messageContent;//消息的内容

    @Override
    public String toString() {
        return "PushMsgModel{" +
                "createTime='" + createTime + '\'' +
                ", id='" + id + '\'' +
                ", messageContent='" + messageContent + '\'' +
                '}';
    }
}
