// Stand-in for the Google Mobile Ads SDK's wrapper that carries a FullScreenContentCallback to the
// remote interstitial (not served here).
package interstitial;

public final class InterstitialCallbackWrapper {
    public final com.bumptech.glide.e_2 callback;

    public InterstitialCallbackWrapper(com.bumptech.glide.e_2 callback) {
        this.callback = callback;
    }
}
