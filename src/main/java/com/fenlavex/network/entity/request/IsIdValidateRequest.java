/*
 * Single user id sent to an identity-validation check.
 */
package com.fenlavex.network.entity.request;

public class IsIdValidateRequest {
    public String userId;//用户id
}
