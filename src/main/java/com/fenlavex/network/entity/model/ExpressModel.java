/*
 * One express order: id, name, send and release times, state, both addresses and a head image URL.
 */
package com.fenlavex.network.entity.model;

public class ExpressModel {

    /**
     * The codes for express_state; compare them as strings with equals.
     */
    public static final String EXPRESS_SEND ="1";
    public static final String EXPRESS_COLLECT ="2";

    public String id;
    public String name;
    /**
     * 下单时间!
     */
    public String send_time;
    /**
     * 期望揽收时间
     */
    public String release_time;
    /**
     * 1寄件 2收件
     */
    public String express_state;
    /**
     * 发件地
     */
    public String from_adress;
    /**
     * 收件地
     */
    public String to_adress;
    public String headImgUrl;
}
