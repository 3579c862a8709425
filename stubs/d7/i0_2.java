// Stand-in for the Google Mobile Ads SDK's logging helper (not served here), as the language and
// folder screens name it; a is the shared logger.
package d7;

import com.google.android.gms.internal.ads.AdLogger;

import adlog.AdLog;

public final class i0_2 {
    public static final AdLogger a = AdLog.logger;
}
