// Stand-in for the Google Mobile Ads SDK's "native ad loaded" listener (not served here), as the
// search screen's handler names it.
package app.ads;

import com.google.android.gms.internal.ads.nm;

public interface NativeAdLoadListener {
    void showNativeAd(nm ad);
}
