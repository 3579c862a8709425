package analytics;

import android.os.Bundle;

import com.torrarex.realPlayerMobile.Adds.MainApplication;

/**
 * The app's static analytics wrapper. Callers hand in the analytics object or the application
 * context; either way the event goes to MainApplication.analytics, with no parameters.
 */
public final class Analytics {

    /**
     * source is never read, so any object may be passed; the Bundle is always new and empty.
     */
    public static void logEvent(Object source, String event) {
        MainApplication.analytics.logEvent(new Bundle(), event);
    }
}
