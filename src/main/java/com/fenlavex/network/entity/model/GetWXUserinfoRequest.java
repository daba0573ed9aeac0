package com.fenlavex.network.entity.model;

/**
 * Both fields are Strings with snake_case names, null until set.
 */
public class GetWXUserinfoRequest {

    /**
     * access_token : ACCESS_TOKEN
     * openid : OPENID
     */
    public String access_token;
    public String openid;
}
