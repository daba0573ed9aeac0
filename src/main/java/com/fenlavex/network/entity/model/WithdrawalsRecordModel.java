/*
 * Holds one account log entry whose logType is a string code matched against the nine constants
 * below; the amount and time also stay strings, so totals or sorting require parsing first.
 */
package com.fenlavex.network.entity.model;

public class WithdrawalsRecordModel {

    public static final String WITHDRAWALS_STATE_RECHARGE="0"; //0为充值

    public static final String WITHDRAWALS_STATE_PAYMENT="1"; //1为支付

    public static final String WITHDRAWALS_STATE_DEBIT="2"; //2为转账(指用户之间的转账)

    public static final String WITHDRAWALS_STATE_MEMBER_UPGRADE="3"; //3为会员升级

    public static final String WITHDRAWALS_STATE_WITHDRAWALS="4"; //4为提现

    public static final String WITHDRAWALS_STATE_SHARE_OUT="5"; //5为分润

    public static final String WITHDRAWALS_STATE_MANGER="6"; //6为区经理(管理)升级

    public static final String WITHDRAWALS_STATE_INCOME="7"; //7 为收入(指用户之间的转账)

    public static final String WITHDRAWALS_STATE_POUNDAGE="8"; //8 为手续费

    public String createTime; //交易时间

    public String logAmount; //金额

    /**
     * Compare with equals against the constants above; a code outside 0 to 8 matches none of them,
     * so callers need a fallback branch.
     */
    public String logType; //0充值，1支出，2转账,3会员升级，4提现，5分润,6区经理升级,7收入，8手续费

    public String logDesc; //参数设置

    public String id;
}
