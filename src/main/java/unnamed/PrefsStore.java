package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whole numbers kept in the app's preferences, such as the ad throttle's "mytime" stamp. They are
 * read back as strings that the callers parse.
 */
public class PrefsStore {
    private final SharedPreferences preferences;

    public PrefsStore(Context context) {
        preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public void put(String key, int value) {
        preferences.edit().putString(key, String.valueOf(value)).apply();
    }

    public String get(String key) {
        return preferences.getString(key, "0");
    }
}
