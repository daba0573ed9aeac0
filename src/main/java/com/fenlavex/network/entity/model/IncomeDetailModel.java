/*
 * One income log entry: amount, type, description, log id, creation time, and both users' ids and
 * names, all as strings.
 */
package com.fenlavex.network.entity.model;

public class IncomeDetailModel {

    public String logAmount;
    public String userId;
    public String createUserId;
    public String logType;
    public String createTime;
    public String logDesc;
    public String dealLogId;
    public String userName;
    public String createUserName;

    @Override
    public String toString() {
        // Fields print in alphabetical order, not declaration order, and a null field shows as
        // null inside its quotes, for example logAmount='null'.
        return "IncomeDetailModel{" +
                "createTime='" + createTime + '\'' +
                ", createUserId='" + createUserId + '\'' +
                ", createUserName='" + createUserName + '\'' +
                ", dealLogId='" + dealLogId + '\'' +
                ", logAmount='" + logAmount + '\'' +
                ", logDesc='" + logDesc + '\'' +
                ", logType='" + logType + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }
}
