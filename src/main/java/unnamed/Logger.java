/*
 * Writes error messages to the Android log under one fixed tag, with null printed as "null".
 */
package unnamed;

import android.util.Log;

public final class Logger {
    private static final String TAG = "fenlavex";

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
