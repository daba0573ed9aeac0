/*
 * Names the user, by both id and name, whose card is removed.
 */
package com.fenlavex.network.entity.request;

public class DeleteBankCardInfoRequest {
    public String userId;
    public String userName;
}
