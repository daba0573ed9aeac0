// Stand-in for cn.jpush.android.api.JPushInterface (JPush push SDK): no push service here; the
// registration id is a stable id made from the app's package name.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        if (debug) Log.d("JPush", "init, registration id " + getRegistrationID(context));
    }

    public static String getRegistrationID(Context context) {
        return UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString().replace("-", "");
    }
}
