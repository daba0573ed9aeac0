package com.velsanix.fenlavex.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The app's single Volley queue.
 */
public final class RequestManager {
    private static RequestQueue mRequestQueue;

    private RequestManager() {
    }

    /**
     * Creates the queue on the first call; later calls do nothing. It is built as
     * Volley.newRequestQueue builds it on API 9+ (HurlStack), without touching that class, whose
     * HttpClient branch cannot load where org.apache.http.legacy is absent.
     */
    public static synchronized void init(Context context) {
        if (mRequestQueue == null) {
            mRequestQueue = new RequestQueue(new DiskBasedCache(new File(context.getApplicationContext().getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            mRequestQueue.start();
        }
    }

    public static RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    public static void addRequest(Request<?> request) {
        mRequestQueue.add(request);
    }
}
