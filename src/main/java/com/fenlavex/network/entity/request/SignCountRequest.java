/*
 * Cumulative sign-in count query keyed by user id and name.
 */
package com.fenlavex.network.entity.request;

/**
 * 累计签到请求参数
 */
public class SignCountRequest {
    public String userId;
    public String userName;
}
