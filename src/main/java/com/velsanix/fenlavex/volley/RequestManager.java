package com.velsanix.fenlavex.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's single Volley queue.
 */
public final class RequestManager {
    private static RequestQueue mRequestQueue;

    private RequestManager() {
    }

    /**
     * Creates the queue on the first call; later calls do nothing.
     */
    public static synchronized void init(Context context) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public static RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    public static void addRequest(Request<?> request) {
        mRequestQueue.add(request);
    }
}
