/*
 * Plain string fields for an access token, refresh token, expiry, scope and ids.
 */
package com.fenlavex.network.entity.model;

public class AccessTokenModel {
    public String access_token;
    public String expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
}
