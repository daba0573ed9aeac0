/*
 * Holds the seven values of one WeChat prepay answer as public fields, with no checks. toString
 * writes every one of them, sign included, into a single line.
 */
package com.velsanix.fenlavex.model;

/**
 * WeChat prepay parameters returned by pay/toPay.do, copied into a PayReq.
 */
public class PrePay {
    public String appId;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String packageValue;

    @Override
    public String toString() {
        return "PrePay{appId=" + appId + ", partnerid=" + partnerid + ", prepayid=" + prepayid
                + ", noncestr=" + noncestr + ", timestamp=" + timestamp + ", sign=" + sign
                + ", packageValue=" + packageValue + "}";
    }
}
