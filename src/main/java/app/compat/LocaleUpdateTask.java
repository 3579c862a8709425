package app.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Runnable that, on API 33 and later, enables the AppLocalesMetadataHolderService once. (The stored
 * locales that AppCompat 1.6 reapplies here do not exist in the served AppCompat 1.3.1.)
 */
public final class LocaleUpdateTask implements Runnable {

    public final Context appContext;

    @Override
    public final void run() {
        // Enable the AppLocalesMetadataHolderService once.
        if (Build.VERSION.SDK_INT >= 33) {
            Context context = appContext;
            ComponentName componentName = new ComponentName(
                    context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            //Check that if service is disabled we have to enabled it.
            if (context.getPackageManager().getComponentEnabledSetting(componentName)
                    != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                // DONT_KILL_APP keeps the process running while the component state changes.
                context.getPackageManager().setComponentEnabledSetting(
                        componentName,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
            }
        }
    }


    public LocaleUpdateTask(Context context) {
        appContext = context;
    }
}
