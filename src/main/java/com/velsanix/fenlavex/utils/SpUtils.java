/*
 * Reads and writes string, boolean and int values in the app-private "config" preferences file.
 * Each call fetches the file again through the Context it is given. getString falls back to "" and
 * getInt to 0.
 */
package com.velsanix.fenlavex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in one SharedPreferences file ("config").
 */
public final class SpUtils {
    private static final String NAME = "config";

    private SpUtils() {
    }

    private static SharedPreferences sp(Context ctx) {
        // MODE_PRIVATE limits the file to this app.
        return ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * "" when the key is absent.
     */
    public static String getString(Context ctx, String key) {
        return sp(ctx).getString(key, "");
    }

    public static void putString(Context ctx, String key, String value) {
        // apply returns at once and writes to disk in the background. A read straight after still
        // sees the new value in memory.
        sp(ctx).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context ctx, String key, boolean defValue) {
        // Unlike getString and getInt, the caller picks the default value here.
        return sp(ctx).getBoolean(key, defValue);
    }

    public static void putBoolean(Context ctx, String key, boolean value) {
        sp(ctx).edit().putBoolean(key, value).apply();
    }

    /**
     * 0 when the key is absent.
     */
    public static int getInt(Context ctx, String key) {
        return sp(ctx).getInt(key, 0);
    }

    public static void putInt(Context ctx, String key, int value) {
        sp(ctx).edit().putInt(key, value).apply();
    }
}
