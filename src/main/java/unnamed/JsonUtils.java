package unnamed;

import com.google.gson.Gson;

/**
 * Gson conversions of the stored position and of chat message bodies.
 */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static <T> T fromJson2(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toJson2(Object o) {
        return GSON.toJson(o);
    }
}
