/*
 * A stateless singleton whose getPreferences asks PreferenceStore on every call, so both return
 * the same preferences file.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Another name for PreferenceStore.
 */
public class PreferenceManager {
    private static final PreferenceManager instance = new PreferenceManager();

    public static PreferenceManager getInstance() {
        return instance;
    }

    public SharedPreferences getPreferences() {
        return PreferenceStore.getInstance().getPreferences();
    }
}
