package com.fenlavex.network.entity.model;

public class NewmymessageModel {
    public static  final String informswitch_show="1";//显示

    public static final String informswitch_hide="0";//不显示

    public String updateTime; //消息时间

    public String logType;  //0充值，1支出，2转账,3会员升级，4提现，5分润,6区经理升级

    public String logDesc; //消息描述信息

    public String userId;//记录 用户crmid

    /**
     * Holds informswitch_show or informswitch_hide; any other value matches neither constant.
     */
    public String informswitch;//判断是否显示信息

    public String logAmount; //金钱的数量

    public String inform;//泛型status 指 站内信消息标志，0不显示，1显示。

}
