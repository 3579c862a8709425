// Stand-in for the Google Mobile Ads SDK's NativeAd (not served here): a loaded native ad, its text
// assets and the listener that receives it. Ads never fill here, so no instance is ever made and
// no listener is ever called.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.internal.ads.NativeAdImpl;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    /** Receives the loaded ad as the SDK's own native ad type. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAdImpl ad);
    }
}
