package com.fenlavex.network.entity.model;

public class TransactionModel {

    public String createUserId; //创建id

    public String logAmount; //金钱的数量

    public String createTime; //创建时间

    public String logType;  //0充值，1支出，2转账,3会员升级，4提现，5分润,6区经理升级

    public String userId; //用户id

    public String logDesc; //明描述信息

    public String userName; //用户名称

    public String createUserName; //创建用户的姓名

    public String dealLogId;

    /**
     * Balance and amount are strings; parse both before doing arithmetic on them.
     */
    public String userBalance; //用户余额

}
