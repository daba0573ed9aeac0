/*
 * Holds a user profile with open and union ids, nickname, sex, avatar URL and location, each
 * stored as a string.
 */
package com.fenlavex.network.entity.model;

public class WXUserinfoModel {


    public String openid;

    public String nickname;

    public String sex;

    public String unionid;

    public String city;

    public String headimgurl;

    public String province;

    public String country;

}
