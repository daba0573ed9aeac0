/*
 * Balance query carrying just the user id.
 */
package com.fenlavex.network.entity.request;

public class QueryBalanceRequest {
    public String userId;
}
