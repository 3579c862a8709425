// Stand-in for the Google Mobile Ads SDK's AdListener (not served here): the app's callbacks for
// one native ad request.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Abstract here, whereas every real AdListener callback has an empty default body.
     */
    public abstract void onAdFailedToLoad(LoadAdError adError);

    public abstract void onAdLoaded();

    public abstract void onAdClicked();
}
