/*
 * Sign-in submission with user identity plus coordinates and address text.
 */
package com.fenlavex.network.entity.request;

public class SignRequest {
    public String userId;
    public String userName;
    public double longitude;
    public double latitude;
    public String address;
}
