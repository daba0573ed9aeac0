/*
 * VIP payment request: user id and order amount as strings.
 */
package com.fenlavex.network.entity.request;

/**
 * 成为VIP
 */
public class UserRoleVipPayRequest {
    public String userId;
    public String orderMoney;
}
