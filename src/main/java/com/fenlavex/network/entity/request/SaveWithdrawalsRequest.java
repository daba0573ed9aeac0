package com.fenlavex.network.entity.request;

/**
 * 提现类型
 */
public class SaveWithdrawalsRequest {
    public String accountName;
    public String bankCardNo;//银行卡号
    public String bankFullName;//银行全称
    public String bankName;//银行简称
    /**
     * The type goes out as the digit string "1", "2" or "3", with no constants defined for it.
     */
    public String type;//申请类型（1 交易记录，2工资，3 提现）
    public String userId;//id
    public String userName;//用户名
    /**
     * The amount is a string. Format it before assigning.
     */
    public String withdrawAmount;//提现金额
}
