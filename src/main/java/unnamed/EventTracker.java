/*
 * Thin wrappers over android.util.Log: recordStart and recordEnd log at info level, and
 * recordEvent and log at debug level.
 */
package unnamed;

import android.util.Log;

/**
 * Records what the screens report in the log.
 */
public final class EventTracker {

    private EventTracker() {
    }

    public static void recordStart(String tag, String message) {
        // Joining with "" turns a null message into the text "null" instead of passing null to
        // Log.
        Log.i(tag, "" + message);
    }

    public static void recordEvent(String tag, String message) {
        Log.d(tag, "" + message);
    }

    public static void recordEnd(String tag, String message) {
        Log.i(tag, "" + message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, "" + message);
    }
}
