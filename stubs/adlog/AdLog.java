// Stand-in for the Google Mobile Ads SDK's logging helper (not served here): the shared logger
// object and the error/debug lines the SDK writes to logcat.
package adlog;

import android.util.Log;

import com.google.android.gms.internal.ads.mi0;

public final class AdLog {
    public static final mi0 logger = new mi0();

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
