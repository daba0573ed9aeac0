/*
 * Wraps a single int points value, which is 0 when unset.
 */
package com.fenlavex.network.entity.model;

public class QueryIntegralModel {

    public int integral;//用户当前的积分

}
