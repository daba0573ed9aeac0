package com.velsanix.fenlavex.pay;

/**
 * An order to pay: amount and product name.
 */
public class OrderInfo {
    public double totalamount;
    public String productname;
}
