// Stand-in for the Google Mobile Ads SDK's wrapper that carries a FullScreenContentCallback to the
// remote interstitial (not served here). Mediation is never reached here, so it keeps nothing.
package interstitial;

public final class InterstitialCallbackWrapper {
    public InterstitialCallbackWrapper(com.bumptech.glide.FullScreenContentCallback callback) {
    }
}
