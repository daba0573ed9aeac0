package com.fenlavex.network.entity.model;

import java.io.Serializable;

/**
 * One message of the home find list; passed to FindDetailActivity as a Serializable extra.
 */
public class HomeFindMessagesModel implements Serializable {

    public String messageId;
    public String messageTitle;
    public String messageContent;
    public String userId;
    public String userName;
}
