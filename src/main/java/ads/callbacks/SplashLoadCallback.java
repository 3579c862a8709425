/*
 * Handles the result of loading the splash app-open ad for SplashOpenAds. On success it stores the
 * ad, clears the loading and retry flags and stamps the load time. It then shows the ad at once,
 * but only if the splash has not been shown or disabled, the next screen has not opened, and an
 * activity is present with no show in progress. A failed load clears the loading flag and retries
 * one time with the alternate unit id.
 */
package ads.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.Adds.SplashOpenAds;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

import callbacks.DeleteRequestListener;

import java.util.Date;
import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdLoadCallback;
import analytics.Analytics;

public final class SplashLoadCallback extends AdLoadCallback {

    public final SplashOpenAds splashAds;
    public final Context context;

    public SplashLoadCallback(SplashOpenAds splashAds, Context context) {
        this.splashAds = splashAds;
        this.context = context;
    }

    @Override
    public final void onAdLoaded(Object splashAd) {
        AppOpenAd ad = (AppOpenAd) splashAd;

        Handler handler = Splash_activity.splashHandler;
        SplashOpenAds.appOpenAd = ad;
        SplashOpenAds.isLoadingAd = false;
        // Clearing isRetrying re-arms the single retry for the next failed load.
        splashAds.isRetrying = false;

        Splash_activity.dialogSuppressed = true;
        splashAds.loadTime = new Date().getTime();

        if (!AdConfig.splashShownOnce.matches("yes") &&
                !Splash_activity.nextScreenOpened &&
                !AdConfig.splashDisabled.matches("yes")) {

            Activity activity = splashAds.currentActivity;
            Objects.toString(activity);
            if (activity != null && splashAds.isAdAvailable() && !splashAds.showInProgress) {
                MainApplication.analytics.logEvent(new Bundle(), "Splashopen_show_from_load");
                splashAds.showAdIfAvailable(activity, new DeleteRequestListener(4, this));
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Handler handler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.analytics, "Splash_failedtoload");
        Splash_activity.dialogSuppressed = false;
        SplashOpenAds.isLoadingAd = false;

        // Retry once with the alternate unit id
        if (!splashAds.isRetrying) {
            // The flag stays set until a load succeeds, so a failure of the retry itself does not
            // start another load.
            splashAds.isRetrying = true;
            splashAds.loadAd(context, AdConfig.appOpenUnitIdAlt);
        }
    }
}
