/*
 * Payment order fields, plus nested attach details.
 */
package com.fenlavex.network.entity.request;

public class DoWxOrderRequest {
    public float totalFee;
    public String desc;
    public String detail;
    public String tradeType;
    public AttachVo attach;

    /**
     * Non-static inner class, so creating one needs an enclosing instance.
     */
    public class AttachVo{
        public int userId;
        public String address;
        public String type;
        public String detail;
    }
}
