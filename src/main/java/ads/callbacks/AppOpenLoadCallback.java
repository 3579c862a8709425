package ads.callbacks;

import android.os.Handler;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

import java.util.Date;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdLoadCallback;
import analytics.Analytics;

public final class AppOpenLoadCallback extends AdLoadCallback {

    public final AppOpenManager_Vp manager;

    public AppOpenLoadCallback(AppOpenManager_Vp manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(Object appOpenAd) {
        AppOpenAd ad = (AppOpenAd) appOpenAd;

        // Keeps the first loaded ad; a later load while one is still held is dropped, not swapped
        // in. Load time is stamped only for the ad that is kept.
        if (AppOpenManager_Vp.appOpenAd == null) {
            AppOpenManager_Vp.appOpenAd = ad;
            manager.loadTime = new Date().getTime();
        }

        // Analytics is optional; with no instance, nothing is logged.
        if (MainApplication.analytics != null) {
            Handler handler = Splash_activity.splashHandler;
            Analytics.logEvent(MainApplication.analytics, "App_Open__ad_loaded");
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        if (MainApplication.analytics != null) {
            Handler handler = Splash_activity.splashHandler;
            Analytics.logEvent(MainApplication.analytics, "App_Open__failed_load");
        }
    }
}
