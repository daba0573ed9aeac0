/*
 * Bank card holder, number and bank names, plus two validation flags.
 */
package com.velsanix.fenlavex.model;

public class CardInfo {

    public String userBankAccountName;
    public String userBankCardNo;
    public String userBankFullName;
    public String userBankName;
    public boolean identityValidation;
    public boolean skillValidation;

}
