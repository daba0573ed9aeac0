/*
 * Sets an activity's status bar to a colour darkened by a 0 to 255 amount.
 */
package com.velsanix.fenlavex.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

/**
 * Tints the status bar.
 */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /**
     * statusBarAlpha (0..255) darkens the colour: 0 keeps it as given, 255 is black.
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        // keep is the share of each channel left. With alpha 51, keep is 0.8, so red 200 becomes
        // 160. The colour's own alpha is passed through unchanged.
        float keep = 1 - statusBarAlpha / 255f;
        int shaded = Color.argb(Color.alpha(color), (int) (Color.red(color) * keep), (int) (Color.green(color) * keep),
                (int) (Color.blue(color) * keep));
        // The window must draw system bar backgrounds and must not be translucent, or
        // setStatusBarColor has no visible effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(shaded);
    }
}
