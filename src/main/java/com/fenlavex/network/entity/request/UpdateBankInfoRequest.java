/*
 * Serializable bank card update: holder, bank names, card number and mobile, plus a code and user
 * name.
 */
package com.fenlavex.network.entity.request;

import java.io.Serializable;

/**
 * 更新银行卡信息
 */
public class UpdateBankInfoRequest implements Serializable {
    public String userBankFullName;
    public String userBankName;
    public String userBankAccountName;
    public String userBankCardNo;
    public String userBankMobile;
    public String content;//验证码
    public String userName;
}
