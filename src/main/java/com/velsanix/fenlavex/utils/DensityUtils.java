/*
 * Converts between dp and pixels using the display density of the given context's resources.
 */
package com.velsanix.fenlavex.utils;

import android.content.Context;

/**
 * dp/px conversion and screen size.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dip2px(Context ctx, float dp) {
        // Adding 0.5 before the int cast rounds the result: 3 dp at density 1.5 gives 4.5 + 0.5,
        // which becomes 5 px.
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context ctx, float px) {
        // Same rounding: 5 px at density 1.5 gives 3.33 + 0.5 = 3.83, which is cast to 3 dp.
        return (int) (px / ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Screen width in px.
     */
    public static int getScreenWidth(Context ctx) {
        return ctx.getResources().getDisplayMetrics().widthPixels;
    }
}
