/*
 * Stores the result of an interstitial load in static fields of FullScreenContentCallback. A
 * loaded ad goes into interstitialAd with loadFailed cleared, and a failure nulls the ad and sets
 * loadFailed. Readers can therefore tell a load still pending from one that failed.
 */
package ads.callbacks;

import android.os.Handler;

import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdLoadCallback;
import analytics.Analytics;

public final class InterstitialLoadCallback extends AdLoadCallback {
    @Override
    public void onAdLoaded(Object interstitialAd) {
        InterstitialAd ad = (InterstitialAd) interstitialAd;
        com.bumptech.glide.FullScreenContentCallback.loadFailed = false;
        Handler handler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.analytics, "GInter_loaded_load_videoplayer");

        com.bumptech.glide.FullScreenContentCallback.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Handler handler = Splash_activity.splashHandler;
        // Nulling the field drops any ad kept from an earlier load, so only the latest load's
        // outcome is held.
        com.bumptech.glide.FullScreenContentCallback.interstitialAd = null;
        com.bumptech.glide.FullScreenContentCallback.loadFailed = true;
        Analytics.logEvent(MainApplication.analytics, "GInter_AdFailedToLoad_videoplayer");
    }
}
