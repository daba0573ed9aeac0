/*
 * Earnings-detail query: a user id and a type taken from the three TYPE constants.
 */
package com.fenlavex.network.entity.request;

public class EarningsDetailRequest {
    public static final String TYPE_TODAY = "1";
    public static final String TYPE_MONTH = "2";
    public static final String TYPE_ALL = "3";
    public String userId;//用户id
    public String type;//收益类型：1是当日收益 2是当月收益 3是累积收益
}
