/*
 * Represents one news-list entry with receiver details and a read flag; Serializable lets an entry
 * be handed over whole, and read is false until set.
 */
package com.fenlavex.network.entity.model;

import java.io.Serializable;

public class NewsListModel implements Serializable {

    public String updateTime;

    public String receiveUserId;

    public String createTime;

    public String newsContent;

    public String newsTitle;

    public String receiveMobileNo;

    public String receiveUserName;

    public String id;

    public String newsId;

    public boolean read; //true--已读，false--未读
}
