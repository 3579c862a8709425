// Stand-in for the Google Mobile Ads SDK's AdListener (not served here): the app's callbacks for
// one native ad request.
package adkit;

public abstract class NativeAdListener {
    public abstract void onAdFailedToLoad(AdError adError);

    public abstract void onAdLoaded();

    public abstract void onAdClicked();
}
