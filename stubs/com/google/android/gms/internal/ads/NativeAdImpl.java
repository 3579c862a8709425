// Stand-in for the Google Mobile Ads SDK's native ad implementation (not served here) and its icon
// image. Ads never fill here, so no instance is ever made.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class NativeAdImpl extends NativeAd {
    public NativeAdImage icon;
}
