/*
 * Pairs an open id with a cash amount held as a string.
 */
package com.fenlavex.network.entity.model;

public class CashBalanceModel {
    public String openId;
    public String cashAmount;
}
