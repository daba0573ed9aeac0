/*
 * Sends messages to standard output or to Android's log, all gated by the DEBUG flag. The
 * one-argument i and e use the fixed tag.
 */
package com.velsanix.fenlavex.utils;

import android.util.Log;

/**
 * Log wrapper; set DEBUG to false to silence it.
 */
public final class LogUtils {
    /**
     * Public and not final, so callers can turn every method here off at run time.
     */
    public static boolean DEBUG = true;
    private static final String TAG = "fenlavex";

    private LogUtils() {
    }

    /**
     * Prints the message on standard output.
     */
    public static void s(String msg) {
        if (DEBUG) {
            System.out.println(msg);
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
