// Stand-in for the Google Mobile Ads SDK's NativeAd (not served here): a loaded native ad and its
// text assets. Ads never fill here, so no instance is ever made.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();
}
