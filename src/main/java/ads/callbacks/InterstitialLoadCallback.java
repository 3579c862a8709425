package ads.callbacks;

import android.os.Handler;

import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

import e7.InterstitialAd;
import adkit.AdError;
import w6.AdLoadCallback;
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
    public void onAdFailedToLoad(AdError loadAdError) {
        Handler handler = Splash_activity.splashHandler;
        com.bumptech.glide.FullScreenContentCallback.interstitialAd = null;
        com.bumptech.glide.FullScreenContentCallback.loadFailed = true;
        Analytics.logEvent(MainApplication.analytics, "GInter_AdFailedToLoad_videoplayer");
    }
}
