/*
 * Serializable quick-login payload linking user id and name with openid and wxid.
 */
package com.fenlavex.network.entity.request;

import java.io.Serializable;

/**
 * 微信免密登录
 */
public class PinlessWeixinRequest implements Serializable {
    public String userId;
    public String userName;
    public String openid;
    public String wxid;
    public String content;//上级推荐人
}
