// Stand-in for the Google Mobile Ads SDK's mediation interstitial listener (not served here): G
// is the binder of the mediation adapter listener (xk). Mediation is never reached here.
package com.google.android.gms.internal.ads;

import adkit.AdError;
import adlog.AdLog;
import mediationlistener.AdListener;

public abstract class av implements AdListener {
    public Object G;

    public final void x(AdError error) {
        AdLog.debug("Adapter called onAdFailedToLoad with error " + error.code + ".");
    }
}
