/*
 * Launches a named activity of another app as the entry point of a new task.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Starts an activity of another installed app.
 */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    public static void startComponent(String packageName, String className, Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName(packageName, className));
        // Needed when context is not an Activity, which cannot otherwise start one; a target that
        // is not installed makes startActivity throw ActivityNotFoundException.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
