package unnamed;

import android.content.SharedPreferences;

/**
 * Another name for PreferenceStore; the network code reads token, mobile and userid here.
 */
public class AppPreferences {
    private static final AppPreferences instance = new AppPreferences();

    public static AppPreferences getInstance() {
        return instance;
    }

    public SharedPreferences getPreferences() {
        return PreferenceStore.getInstance().getPreferences();
    }
}
