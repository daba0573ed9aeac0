package unnamed;

/**
 * Parses a JSON text (such as an asset file) into a model; null when the text is null or empty.
 */
public final class JsonFileParser {

    private JsonFileParser() {
    }

    public static <T> T parse(String json, Class<T> cls) {
        return JsonUtils.fromJson2(json, cls);
    }
}
