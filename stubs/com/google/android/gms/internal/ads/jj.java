// Stand-in for the Google Mobile Ads SDK's interstitial ad implementation (not served here); c is
// the remote interstitial it drives.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import interstitial.InterstitialHolder;

public abstract class jj extends InterstitialAd {
    public InterstitialHolder c;
}
