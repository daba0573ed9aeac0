package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenlavex.network.BaseApp;

/**
 * The app's one preference file: the login state and user (isLogin, userId, userName, token, ...)
 * and the screens' flags. PreferenceManager and AppPreferences read the same file.
 */
public class PreferenceStore {
    private static final String NAME = "fenlavex_prefs";
    private static final PreferenceStore instance = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return instance;
    }

    public SharedPreferences getPreferences() {
        return BaseApp.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences getApplicationPreferences() {
        return getPreferences();
    }

    public void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}
