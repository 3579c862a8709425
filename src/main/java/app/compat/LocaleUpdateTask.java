package app.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Runnable that marks locale storage as synced. Before that, on API 33 and later, it may restore
 * stored locales once.
 */
public final class LocaleUpdateTask implements Runnable {

    public final Context appContext;

    @Override
    public final void run() {
        // Enable the AppLocalesMetadataHolderService once, reapplying the stored locales if none are set.
        if (Build.VERSION.SDK_INT >= 33) {
            Context context = appContext;
            ComponentName componentName = new ComponentName(
                    context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            //Check that if service is disabled we have to enabled it.
            if (context.getPackageManager().getComponentEnabledSetting(componentName)
                    != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                l0.i_2 localePreferences;
                // When this check is true, locales come from the framework locale service reached
                // through the first delegate still alive with a context. Otherwise the in-memory
                // requested locales are used.
                if (com.bumptech.glide.e_2.R()) {
                    // Only the first live delegate with a context is asked for the locale service
                    Object localeManager = null;
                    Iterator<?> iterator = LocaleManagerCompat.instances.iterator();
                    while (iterator.hasNext()) {
                        LocaleManagerCompat appCompatDelegate =
                                (LocaleManagerCompat) ((WeakReference<?>) iterator.next()).get();

                        // Skips cleared weak references and delegates without a context.
                        if (appCompatDelegate == null) {
                            continue;
                        }
                        LocaleAwareContext appCompatDelegateImpl = (LocaleAwareContext) appCompatDelegate;
                        if (appCompatDelegateImpl.context == null) {
                            continue;
                        }
                        localeManager = appCompatDelegateImpl.context.getSystemService("locale");
                        break;
                    }
                    if (localeManager != null) {
                        localePreferences = new l0.i_2(new l0.l_2(LocaleManagerCalls.getApplicationLocales(localeManager)));
                    } else {
                        localePreferences = l0.i_2.b;
                    }
                } else {
                    localePreferences = LocaleManagerCompat.requestedLocales;
                    if (localePreferences == null) {
                        localePreferences = l0.i_2.b;
                    }
                }
                // Stored tags are applied only when no app locales are set, so an existing
                // selection is never overwritten.
                if (localePreferences.a.isEmpty()) {
                    String storedLocales = com.bumptech.glide.d_2.X(context);
                    Object systemService = context.getSystemService("locale");
                    if (systemService != null) {
                        LocaleManagerCalls.setApplicationLocales(systemService, LocaleListParser.forLanguageTags(storedLocales));
                    }
                }
                // DONT_KILL_APP keeps the process running while the component state changes.
                context.getPackageManager().setComponentEnabledSetting(
                        componentName,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
            }
        }

        // Set on every run, including below API 33 and when the service was already enabled.
        LocaleManagerCompat.localeStorageSynced = true;
    }


    public LocaleUpdateTask(Context context) {
        appContext = context;
    }
}
