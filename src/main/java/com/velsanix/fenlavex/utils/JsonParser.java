package com.velsanix.fenlavex.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads speech recognition (IAT) results.
 */
public final class JsonParser {
    private JsonParser() {
    }

    /**
     * The recognised text: the first candidate word ("cw"[0]."w") of every entry of "ws", joined.
     * "" for text that is not such a result.
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
