package locale;

import android.content.Context;

import java.util.Locale;

/**
 * The language chosen on the language screen, stored as Locale.toString() under "key_language" in
 * the "pref_language" preferences; without one, the default locale.
 */
public final class LocaleUtils {

    public static Locale getLocale(Context context) {
        String stored = context.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("key_language", null);
        if (stored == null || stored.isEmpty()) {
            return Locale.getDefault();
        }
        // Example: "pt_BR" gives Locale("pt", "BR") and "en" gives Locale("en"); only the first
        // two parts are used, so a variant is lost.
        String[] parts = stored.split("_");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    public static void setLocale(Context context, Locale locale) {
        // apply() writes asynchronously, so a read right after still sees the new value.
        context.getSharedPreferences("pref_language", Context.MODE_PRIVATE).edit().putString("key_language", locale.toString()).apply();
    }
}
