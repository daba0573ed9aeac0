/*
 * Single-field request carrying one user id as a string.
 */
package com.fenlavex.network.entity.request;

public class GomymessageRequest {
    public String userId;//用户名id
}
