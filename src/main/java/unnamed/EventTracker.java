package unnamed;

import android.util.Log;

import com.fenlavex.network.BaseApp;
import com.umeng.analytics.MobclickAgent;

/**
 * Records what the screens report: each call goes to the log and, as an event named by its tag
 * with the text as label, to Umeng analytics.
 */
public final class EventTracker {

    private EventTracker() {
    }

    private static void track(String tag, String message) {
        MobclickAgent.onEvent(BaseApp.getContext(), tag, message);
    }

    public static void recordStart(String tag, String message) {
        Log.i(tag, "" + message);
        track(tag, message);
    }

    public static void recordEvent(String tag, String message) {
        Log.d(tag, "" + message);
        track(tag, message);
    }

    public static void recordEnd(String tag, String message) {
        Log.i(tag, "" + message);
        track(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, "" + message);
        track(tag, message);
    }
}
