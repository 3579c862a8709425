package app.listeners;

import android.os.Handler;

import analytics.Analytics;
import ads.callbacks.AdConfig;
import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;

/**
 * Native ad callbacks for the language screen; failure and click both clear the shared native ad
 * state.
 */
public final class LanguageNativeAdListener extends AdListener {

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Handler handler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.context, "native_failed_Language_Activity");
        // After a failure nativeAd is null and adsReady false, so other code reading AdConfig
        // must expect both.
        AdConfig.nativeAd = null;
        AdConfig.adsReady = false;
    }

    @Override
    public final void onAdLoaded() {
        Handler handler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.context, "native_load_Language_Activity");
    }

    @Override
    public final void onAdClicked() {
        Handler handler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.context, "native_click_Language_Activity");
        // A click also resets nativeAdRequested, which failure leaves untouched.
        AppOpenManager_Vp.skipAppOpenAd = true;
        AdConfig.nativeAd = null;
        AdConfig.adsReady = false;
        AdConfig.nativeAdRequested = false;
    }
}
