/*
 * Password login credentials: user name and password as strings.
 */
package com.fenlavex.network.entity.request;

/**
 * 登录
 */
public class LoginRequest {
    public String password;
    public String userName;
}
