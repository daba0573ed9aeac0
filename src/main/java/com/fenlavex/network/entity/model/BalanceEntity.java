/*
 * Account and bank-card details for one user, with every value kept as a string, including the
 * amount and creation time, so any arithmetic or date handling needs parsing first.
 */
package com.fenlavex.network.entity.model;

public class BalanceEntity {

    public String userId;
    public String accountAmount;
    public String bankCardNo;
    public String bankFullName;
    public String bankAccountName;
    public String bankName;
    public String accountId;
    public String userName;
    public String accountName;
    public String userType;
    public String wxid;
    public String openid;
    public String createTime;
    public String headUrl;
    public String userRealName;
}
