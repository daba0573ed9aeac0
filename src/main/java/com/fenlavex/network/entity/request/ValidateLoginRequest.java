/*
 * Carries only the mobile number to validate.
 */
package com.fenlavex.network.entity.request;

/**
 * 注册登陆验证
 */
public class ValidateLoginRequest {
    public String mobile;
}
