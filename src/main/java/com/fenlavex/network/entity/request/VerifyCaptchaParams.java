/*
 * Captcha check: the mobile, the code entered, and which flow sent it.
 */
package com.fenlavex.network.entity.request;

public class VerifyCaptchaParams {
    public String mobile;
    public String smsCodeType;//pay 表示支付时才发送验证码,register表示用户注册的时候发送验证码,reset_password,login
    public String captcha;
}
