// Stand-in for org.litepal.util.LogUtil (LitePal ORM 1.x), used by the app as a plain logger.
package org.litepal.util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
