package com.velsanix.fenlavex.model;

/**
 * Two ids and a name, all strings, null until set.
 */
public class MsgBean {
    /**
     * receiveUserId : zada
     * receiveMessageId : adawa
     * receiveUserName : fsfes
     */

    public String receiveUserId;
    public String receiveMessageId;
    public String receiveUserName;
}
