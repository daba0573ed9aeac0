/*
 * Reads the app's own version name and code, and the width of an activity's screen. getVersion and
 * getVersionCode both ask packageInfo for this app's own package with no flags, and getVersionName
 * only forwards to getVersion.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

public final class AppUtils {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Turns the checked NameNotFoundException into an unchecked exception, so callers need
            // no try block.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersion(Context context) {
        return packageInfo(context).versionName;
    }

    public static String getVersionName(Context context) {
        return getVersion(context);
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // The metrics come from the activity's default display, and widthPixels is the width in
        // pixels.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
