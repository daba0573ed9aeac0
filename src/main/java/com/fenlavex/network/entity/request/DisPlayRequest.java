/*
 * Single-field request naming the dictionary group id to look up.
 */
package com.fenlavex.network.entity.request;

public class DisPlayRequest {
    public String dictGroupId;
}
