// Stand-in for the Google Mobile Ads SDK's "native ad loaded" listener (not served here), as the
// main and folder screens' handlers name it.
package ads;

import com.google.android.gms.internal.ads.nm;

public interface NativeAdLoadListener {
    void onNativeAdLoaded(nm ad);
}
