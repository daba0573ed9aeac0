/*
 * Four string fields describing a user's bank card and account.
 */
package com.fenlavex.network.entity.model;

public class BankInfoModel {
    public String userBankCardNo;
    public String userBankFullName;
    public String userBankAccountName;
    public String userBankName;
}
