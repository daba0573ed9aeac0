/*
 * Single-field request carrying a user id string, like GomymessageRequest.
 */
package com.fenlavex.network.entity.request;

public class NewmymessageRequest {
    public String userId;//用户名id
}
