/*
 * One saved route: from, to, order time, id and a state string.
 */
package com.fenlavex.network.entity.model;

public class ExpressCommonLineModel {


    /**
     * The codes for common_line_state; being strings, they need equals, not ==.
     */
    public static final String common_line_common ="0";
    public static final String common_line_uncommon ="1";
    /**
     * 起始点
     */
    public String from;
    /**
     * 目的地
     */
    public String to;
    /**
     * 下单时间
     */
    public String order_time;
    /**
     * 常用线路状态 0 常用线路；1非常用线路
     */
    public String common_line_state;
    public String id;

}
