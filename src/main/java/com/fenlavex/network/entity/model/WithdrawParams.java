/*
 * Bundles amount, code and mobile for one withdrawal request; amount is an int, so fractional
 * values cannot be held.
 */
package com.fenlavex.network.entity.model;

public class WithdrawParams {

    public int amount; //提现金额

    public String code; //短信验证码

    public String mobile; //手机号码
}
