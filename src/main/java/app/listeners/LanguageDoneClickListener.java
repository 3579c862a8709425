package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllActivity.LanguageActivity;
import com.torrarex.realPlayerMobile.AllActivity.SettingActivity;

import locale.LocaleUtils;

import java.util.Locale;

/**
 * Its one kind (8) is the language screen's Done button: the chosen code is stored as "APP_LANGUAGE" (read
 * by Language_BaseAct and by the language screen to mark its row), made the stored and default
 * locale, and the next screen opens; opened from the settings screen (SettingActivity.settingsChanged),
 * Done goes back there as Back does (LanguageActivity.onBackPressed), now in the chosen language.
 */
public final class LanguageDoneClickListener implements View.OnClickListener {
    public final Object target;

    /**
     * kind is not stored; target must be a LanguageActivity, or the cast fails on the click.
     */
    public LanguageDoneClickListener(int kind, Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        LanguageActivity activity = (LanguageActivity) this.target;
        String code = activity.selectedLanguage;
        // The editor must be a SharedPreferences.Editor, as AppSettings kind 0 holds it.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) MainApplication.appPreferences.editor;
        editor.putString("APP_LANGUAGE", code);
        // commit writes synchronously, so the next screen reads the new code at once.
        editor.commit();
        // code is taken as a language code; a null selection makes the Locale constructor throw
        // NullPointerException.
        Locale locale = new Locale(code);
        LocaleUtils.setLocale(activity, locale);
        // setDefault also changes the JVM default used by any formatting that passes no locale.
        Locale.setDefault(locale);
        if (SettingActivity.settingsChanged) {
            activity.startActivity(new Intent(activity, SettingActivity.class));
            activity.finish();
            // Cleared once the settings screen is open again, so a later Done opens the next
            // screen instead.
            SettingActivity.settingsChanged = false;
        } else {
            activity.openNextScreen();
        }
    }
}
