/*
 * Holds one red-packet log record with a creating user and a target user. createTime is a long
 * that defaults to 0, logAmount stays a string, and Serializable lets the record pass whole.
 */
package com.fenlavex.network.entity.model;

import java.io.Serializable;

public class RedPacketModel implements Serializable {

    public String dealLogId;

    public String logAmount;

    public String logDesc;

    public String inform;

    public String id;

    public String userName;

    public String createUserId;

    public String userId;

    public long createTime;

    public String createUserName;

}
