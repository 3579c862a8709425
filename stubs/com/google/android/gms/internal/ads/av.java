// Stand-in for the Google Mobile Ads SDK's MediationInterstitialListener implementation (not
// served here): G is the binder of the mediation adapter listener (xk). Mediation is never reached
// here.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import adlog.AdLog;

public abstract class av implements MediationInterstitialListener {
    public Object G;

    public final void x(LoadAdError error) {
        AdLog.debug("Adapter called onAdFailedToLoad with error " + error.code + ".");
    }
}
