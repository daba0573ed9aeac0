/*
 * Single string field named voice, sent for matching.
 */
package com.fenlavex.network.entity.request;

public class VoiceMatchRequest {
    public String voice;
}
