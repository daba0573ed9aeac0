/*
 * Token request parameters: app id, secret, grant type and code.
 */
package com.fenlavex.network.entity.request;

/**
 * 获取微信accesstoken
 */
public class GetAccessTokenRequest {

    public String appid;
    public String secret;
    public String grant_type;
    public String code;
}
