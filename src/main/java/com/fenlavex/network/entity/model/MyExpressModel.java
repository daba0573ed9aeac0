/*
 * Carries one express entry's endpoints, times, avatar and state as public strings; express_state
 * is compared with the three string codes below, and Serializable lets the entry be passed whole.
 */
package com.fenlavex.network.entity.model;

import java.io.Serializable;

public class MyExpressModel implements Serializable {

    public final static String COMPLETE_STATE = "1";//已完成的的快递

    public final static String UNMATCHED_STATE ="2";   //未完成的

    public final static String INMATCH_STATE ="3";   //匹配中

    public String id;

    public String from;

    public String to;

    public String end_time;

    public String start_time;

    public String headimg;

    public String express_state;
}
