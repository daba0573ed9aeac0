/*
 * Bank-card details with the holder's name and mobile; Serializable, so it can go through Java
 * serialization whole.
 */
package com.fenlavex.network.entity.model;

import java.io.Serializable;

public class BankModel implements Serializable{
    public String userBankCardNo;
    public String userBankFullName;
    public String userBankAccountName;
    public String userBankName;
    public String userName;
    public String userBankMobile;
}
