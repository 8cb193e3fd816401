/*
 * A static wrapper over one private preferences file named focus; init must run before getLong or
 * putLong, which read the field it sets.
 */
package app.focus.ui.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

// Longs kept in the app's SharedPreferences, so they outlast the app.
public final class PrefsStore {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("focus", Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        // apply writes in the background, so this returns before the value reaches disk.
        prefs.edit().putLong(key, value).apply();
    }
}
