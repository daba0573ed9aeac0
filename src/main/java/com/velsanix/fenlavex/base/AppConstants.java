/*
 * Shared preference keys and durations in milliseconds: 120 000 and 180 000 ms timeouts, plus one
 * second.
 */
package com.velsanix.fenlavex.base;

public class AppConstants {

    /**
     * 登录凭证的key
     */
    public static String LOGIN_CODE = "LOGINCODE";

    /**
     * 是否接收消息的key
     */
    public static String IS_RECEIVE_MESSAGE = "ISRECEIVEMESSAGE";

    /**
     * 120 * 1000 ms is two minutes; 180 * 1000 ms is three.
     */
    public static long TIMEOUT_SHORT = 120 * 1000;

    public static long TIMEOUT_LONG = 180 * 1000;

    public static long ONE_SECOND = 1000;

    /**
     * 当前位置的key
     */
    public static String CURRENT_POSITION = "CURRENT_POSITION";
}
