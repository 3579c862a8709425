// Stand-in for the Google Mobile Ads SDK's mediation AbstractAdViewAdapter (not served here): it
// holds the interstitial ad its load callback stores.
package com.google.ads.mediation;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AbstractAdViewAdapter {
    public InterstitialAd mInterstitialAd;
}
