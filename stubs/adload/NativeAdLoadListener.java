// Stand-in for the Google Mobile Ads SDK's "native ad loaded" listener (not served here), as the
// language screen's handler names it.
package adload;

import com.google.android.gms.internal.ads.nm;

public interface NativeAdLoadListener {
    void onAdLoaded(nm ad);
}
