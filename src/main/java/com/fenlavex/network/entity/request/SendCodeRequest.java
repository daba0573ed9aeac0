/*
 * SMS code request; mobileAvailable takes one of the string constants "true" or "false".
 */
package com.fenlavex.network.entity.request;

/**
 * 短信请求
 */
public class SendCodeRequest {
    public static final String NEED_MOBILEAVAILABLE = "true";
    public static final String NO_MOBILEAVAILABLE = "false";
    public String mobile;
    public String mobileAvailable;
}
