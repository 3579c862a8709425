/*
 * Reacts to the full-screen lifecycle of the app-open ad held by AppOpenManager_Vp. Showing sets
 * the shared isShowingAd flag. Dismissal or a failure to show clears that flag and drops the held
 * ad, and dismissal also starts loading the next ad with the second unit id. Each event is logged
 * to analytics only when the application's analytics object exists.
 */
package ads.callbacks;

import android.os.Handler;

import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

import java.util.Objects;

import com.google.android.gms.ads.AdError;
import analytics.Analytics;

public final class AppOpenFullScreenCallback extends com.bumptech.glide.FullScreenContentCallback {

    public final AppOpenManager_Vp manager;

    public AppOpenFullScreenCallback(AppOpenManager_Vp manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Handler handler = Splash_activity.splashHandler;
        manager.currentActivity.isFinishing();
        Objects.toString(manager.currentActivity);
        AppOpenManager_Vp.isShowingAd = false;
        // The ad must be cleared before reloading because AppOpenLoadCallback keeps a newly loaded
        // ad only while the held one is null; otherwise the fresh ad would be dropped and the
        // dismissed one kept.
        AppOpenManager_Vp.appOpenAd = null;
        manager.loadAd(AdConfig.appOpenUnitIdSecond);
        if (MainApplication.analytics != null) {
            Handler dismissHandler = Splash_activity.splashHandler;
            Analytics.logEvent(MainApplication.analytics, "App_Open_ad_dismiss");
        }
    }

    /**
     * Runs when showing fails: clears the show flag and the failed ad, so the next start loads a
     * fresh one.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        AppOpenManager_Vp.isShowingAd = false;
        AppOpenManager_Vp.appOpenAd = null;
        if (MainApplication.analytics != null) {
            Handler handler = Splash_activity.splashHandler;
            Objects.toString(error);
            Analytics.logEvent(MainApplication.analytics, "App_Open_failed_to_show");
        }
        Handler handler = Splash_activity.splashHandler;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Handler handler = Splash_activity.splashHandler;
        AppOpenManager_Vp.isShowingAd = true;
        if (MainApplication.analytics != null) {
            Handler showHandler = Splash_activity.splashHandler;
            Analytics.logEvent(MainApplication.analytics, "App_Open_show_full");
        }
    }
}
