/*
 * Sign-in lookup identifying the user by both id and name.
 */
package com.fenlavex.network.entity.request;

/**
 * 查询签到的请求参数
 */
public class QuerySignRequest {
    public String userId;
    public String userName;
}
