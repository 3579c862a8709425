package com.torrarex.realPlayerMobile.AllModelClass;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import com.torrarex.realPlayerMobile.Adds.MainApplication;

import java.util.Locale;

/**
 * Base of the screens after the language screen: each one is shown in the language that screen
 * stored under "APP_LANGUAGE" in MainApplication.appPreferences; with none stored the system
 * language stays.
 */
public class Language_BaseAct extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Read before super.attachBaseContext, because the activity's resources come from the
        // context passed on; "" means no language stored.
        String code = ((SharedPreferences) MainApplication.appPreferences.preferences).getString("APP_LANGUAGE", "");
        if (!code.isEmpty()) {
            Locale locale = new Locale(code);
            // Also changes the JVM default, which other Locale-dependent formatting reads.
            Locale.setDefault(locale);
            // Works on a copy, so the base context's configuration is left unchanged.
            Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
            configuration.setLocale(locale);
            newBase = newBase.createConfigurationContext(configuration);
        }
        super.attachBaseContext(newBase);
    }
}
