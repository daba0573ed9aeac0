/*
 * Sign-up fields as strings: mobile, content, password and referrer.
 */
package com.fenlavex.network.entity.request;

/**
 * 注册请求
 */
public class RegisterRequest {
    public String mobile;
    public String content;
    public String password;
    public String userParentId;//上级推荐人名称（扫码）
}
