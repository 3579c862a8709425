// Stand-in for the Google Mobile Ads SDK's AdLoadCallback (not served here): the app's callbacks
// for one app-open or interstitial ad request.
package w6;

import adkit.AdError;

public abstract class AdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdError error);
}
