package com.fenlavex.network.entity.model;

public class MymessageModel {

    public String logIp; //交易IP

    public String updateTime; //交易时间

    /**
     * The amount is kept as a string; parse it before doing arithmetic.
     */
    public String logAmount; //金钱的数量

    public String logType;  //0充值，1支出，2转账,3会员升级，4提现，5分润,6区经理升级

    public String logDesc; //明描述信息

    public String userId; //用户id

}
