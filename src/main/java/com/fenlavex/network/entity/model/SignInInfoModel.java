/*
 * Sign-in summary of the day count, a signed flag and the points gained, each 0 or false when
 * unset.
 */
package com.fenlavex.network.entity.model;

public class SignInInfoModel {

    public int signDayNum;//签到天数

    public boolean sign;//true--已签到，false--未签到

    public int integralNum;//签到获得的积分
}
