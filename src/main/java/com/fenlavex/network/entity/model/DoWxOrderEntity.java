/*
 * String fields for a payment request: nonce, partner, prepay id, sign, timestamp, sign type, app
 * id and package2.
 */
package com.fenlavex.network.entity.model;

public class DoWxOrderEntity {

    public String nonceStr;
    public String partnerId;
    public String prepayId;
    public String paySign;
    public String timeStamp;
    public String signType;
    public String appId;

    public String package2;
}
