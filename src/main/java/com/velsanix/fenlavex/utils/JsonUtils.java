/*
 * Keeps one Gson instance for turning objects and maps into JSON text and for reading JSON text
 * back into a class.
 */
package com.velsanix.fenlavex.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Gson (de)serialisation.
 */
public final class JsonUtils {
    /**
     * Created once and shared by every call in this class.
     */
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /**
     * Null for a null or empty string.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // Null and "" both stop here, so Gson is never handed empty input.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GSON.fromJson(json, clazz);
    }

    public static String map2Json(Map<String, ?> map) {
        return GSON.toJson(map);
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
