/*
 * Three plain string fields: openId, wxId and code.
 */
package com.fenlavex.network.entity.model;

public class BindWxRequest{


    /**
     * openId : 123
     * wxId : 456
     * code : 789
     */

    public String openId;
    public String wxId;
    public String code;
}
