// Stand-in for the Google Mobile Ads SDK's MediationInterstitialListener (not served here): the
// listener a mediation adapter reports interstitial events to; av is its implementation.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
}
