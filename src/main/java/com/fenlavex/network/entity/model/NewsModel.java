/*
 * Summary of new messages as a count and one read flag, 0 and false when unset.
 */
package com.fenlavex.network.entity.model;

public class NewsModel {

    public int total; //新消息的总条数

    public boolean read; //true--未读,false--已读
}
