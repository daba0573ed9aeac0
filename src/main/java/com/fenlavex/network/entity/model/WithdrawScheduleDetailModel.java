package com.fenlavex.network.entity.model;

/**
 * Same fields as WithdrawScheduleModel but not Parcelable, so it cannot go in an Intent as is.
 */
public class WithdrawScheduleDetailModel {

    public String updateTime; //更新时间

    public String accountBalance; //余额

    public String userId; //用户编号

    public String id; //提现申请编号

    public String withdrawTotal;

    public int status; //状态

    public String userName; //提现人员人员
    
    public String withdrawMoney; //提现申请金额

    public String comment; //提现申请备注

    public int withdrawId;

    public String createTime; //创建时间

    public String weiXinName; //微信账户

    public String withdrawRpocedure; //提现手续
}
