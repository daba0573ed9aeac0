/*
 * Single-field request carrying the user id for today's query.
 */
package com.fenlavex.network.entity.request;

public class UsertodayHongBaoRequest {
    public String userId;
}
