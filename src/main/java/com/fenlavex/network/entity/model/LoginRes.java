/*
 * A single token string, with no expiry or type beside it.
 */
package com.fenlavex.network.entity.model;

/**
 * 登录接口返回token字符串
 *
 */

public class LoginRes {

    public String token;
}
