// Stand-in for the Google Mobile Ads SDK's client logging helper (not served here), as the language
// and folder screens name it; logger is the shared logger.
package d7;

import com.google.android.gms.internal.ads.AdLogger;

import adlog.AdLog;

public final class AdClientUtil {
    public static final AdLogger logger = AdLog.logger;
}
