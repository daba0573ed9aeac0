/*
 * Plain public-field record of one freight waybill: route endpoints with detail addresses, a time
 * window, a share link and the party name; order_type holds one of the two string state constants.
 */
package com.fenlavex.network.entity.network;

/**
 * 首页的普通货物运单
 */
public class ExpressOrderModel {
    public static final String SEND_EXPRESS_STATE = "0";//当前的就是寄的
    public static final String COLLECT_EXPRESS_STATE = "1";//当前的就是收的
    public String shareUrl;
    public String id;
    public String start_time;
    public String end_time;
    public String from_adress;//始发地
    public String from_adress_detail;//始发地详细地址
    public String to_adress;//目的地
    public String to_adress_detail;//目的地详细地址
    public String order_type;//寄还是收（0表示寄 1表示收）
    public String send_express_name;//受货方或者寄货方名称
}
