/*
 * Answers whether the device has a connected default network, using ConnectivityManager.
 */
package com.velsanix.fenlavex.volley;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network availability.
 */
public final class NetManager {
    private NetManager() {
    }

    public static boolean isNetworkConnected(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, read as not connected; a network that exists but is still
        // connecting also counts as not connected.
        return info != null && info.isConnected();
    }
}
