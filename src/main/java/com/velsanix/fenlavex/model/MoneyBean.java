package com.velsanix.fenlavex.model;

public class MoneyBean {

    /**
     * active : false
     * createTime : 1505046270000
     * dataSyncInfo : null
     * id : 9ab4a39a833c4f30b008c2e54ba7634c
     * logAmount : 0.1
     * logDesc : 测试
     * logType : PAYMENT
     * userId : 166MZTV5GUC1N17L
     * userName :
     * version : 1
     */

    public boolean active;
    public long createTime;
    public String dataSyncInfo;
    public String id;
    /**
     * logAmount is a String; the sample "0.1" is fractional, so parse it into a decimal type.
     */
    public String logAmount;
    public String logDesc;
    public String logType;
    public String userId;
    public String userName;
    public int version;
}
