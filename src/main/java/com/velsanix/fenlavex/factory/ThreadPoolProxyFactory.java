package com.velsanix.fenlavex.factory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared thread pools, created on first use.
 */
public final class ThreadPoolProxyFactory {
    private static ExecutorService mDownloadThreadPoolProxy;

    private ThreadPoolProxyFactory() {
    }

    /**
     * The pool for downloads and other background loads (three threads).
     */
    public static synchronized ExecutorService getDownloadThreadPoolProxy() {
        if (mDownloadThreadPoolProxy == null) {
            mDownloadThreadPoolProxy = Executors.newFixedThreadPool(3);
        }
        return mDownloadThreadPoolProxy;
    }
}
