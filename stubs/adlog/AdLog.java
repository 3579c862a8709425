// Stand-in for the Google Mobile Ads SDK's logging helper (not served here): the shared logger
// object and the error/debug lines the SDK writes to logcat.
package adlog;

import android.util.Log;

import com.google.android.gms.internal.ads.AdLogger;

public final class AdLog {
    public static final AdLogger logger = new AdLogger();

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
