package locale;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Locale state of one activity: the locale it was created with, the listeners told of a change,
 * and whether it was recreated for a locale change (the "activity_locale_changed" extra).
 */
public final class LocaleDelegate {
    public final Activity activity;
    /**
     * The listeners told of a locale change; empty until some are added.
     */
    public final ArrayList localeListeners = new ArrayList();
    /**
     * Null until set.
     */
    public Locale currentLocale;
    /**
     * False unless the activity was recreated for a locale change.
     */
    public boolean isLocaleChanged;

    public LocaleDelegate(Activity activity) {
        this.activity = activity;
    }
}
