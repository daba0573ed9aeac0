/*
 * Single-field request carrying the user id to check for today.
 */
package com.fenlavex.network.entity.request;

public class JudgetodayHongBaoRequest {
    public String userId;
}
