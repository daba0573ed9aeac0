/*
 * Deal-sum query parameters: one user id and one month string.
 */
package com.fenlavex.network.entity.request;

public class DealsumRequest {
    public String userId;
    public String yearMonth;//查询月份yyyy-MM
}
