package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the words out of an iFlytek dictation result: {"ws":[{"cw":[{"w":"..."}]}, ...]}.
 */
public final class SpeechResultParser {

    private SpeechResultParser() {
    }

    /** The first candidate of every word, joined; "" when the text is not such a result. */
    public static String extractWords(String json) {
        StringBuilder words = new StringBuilder();
        try {
            JSONArray ws = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < ws.length(); i++) {
                words.append(ws.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return words.toString();
    }
}
