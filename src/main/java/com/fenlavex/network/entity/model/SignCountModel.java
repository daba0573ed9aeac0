/*
 * Pairs a count with a sign status string that is compared against the two constants below using
 * equals.
 */
package com.fenlavex.network.entity.model;

public class SignCountModel {

    public static final String NO_SIGN_IN="0"; //没有签到

    public static final String SIGN_IN="1"; //签到

    public int count;

    public String logSign; //签到状态
}
