/*
 * A plain holder; nothing here trims or validates either field.
 */
package com.fenlavex.network.entity.model;

/**
 * 登录接口用户名密码参数
 *
 */

public class LoginParams {

    public String username;
    public String password;
}
