package unnamed;

import com.fenlavex.network.BaseApp;

/**
 * Runs work on the main thread.
 */
public final class AppHelper {

    private AppHelper() {
    }

    public static void postDelayed2(Runnable r, long delayMs) {
        BaseApp.getHandler().postDelayed(r, delayMs);
    }
}
