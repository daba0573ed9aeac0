/*
 * Latitude, longitude and an integer radius for a nearby-messages query.
 */
package com.fenlavex.network.entity.request;

public class FindNearUserMessageRequest {
    public double latitude;
    public double longitude;
    public int raidus;
}
