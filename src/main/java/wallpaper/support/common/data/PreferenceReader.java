package wallpaper.support.common.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings, in one shared preferences store. Each key is the text of a string resource.
 */
public class PreferenceReader {

    private static SharedPreferences preferences(Context context) {
        // Named after the package, so every read and write through here shares one file.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * The value stored under the key, or "" when nothing is stored yet.
     */
    public static String read(Context context, int keyId) {
        // The key is the resource's text, not its id: changing the string's text strands values
        // stored under the old one.
        return preferences(context).getString(context.getString(keyId), "");
    }

    public static void write(Context context, int keyId, String value) {
        // apply() writes to disk in the background; the new value is readable at once.
        preferences(context).edit().putString(context.getString(keyId), value).apply();
    }
}
