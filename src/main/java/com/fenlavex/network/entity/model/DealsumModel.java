/*
 * Holds two monthly figures as strings: eachMonthlyExpend and eachMonthlyMoney.
 */
package com.fenlavex.network.entity.model;

public class DealsumModel {
    public String eachMonthlyExpend;
    public String eachMonthlyMoney;
}
