/*
 * Reports native banner ad events for four screens and updates the screen that owns the ad.
 * screenIndex picks the screen in every callback: 0 is FolderGetVideoActivity, 1 is MainActivity,
 * 2 is SaveActivity, and any other value is SearchActivity. activity is cast to that class, so the
 * pair passed in must match or a ClassCastException follows. A failed load clears the screen's
 * nativeAd, shows its text layout and hides its shimmer placeholder; a load only logs; a click
 * logs, sets AppOpenManager_Vp.skipAppOpenAd and clears nativeAd.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import analytics.Analytics;
import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.AllActivity.SaveActivity;
import com.torrarex.realPlayerMobile.AllActivity.SearchActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.AllModelClass.Language_BaseAct;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;

public final class NativeBannerAdListener extends AdListener {
    /**
     * Fixed at construction; values above 2 or below 0 all fall to the SearchActivity branch.
     */
    public final int screenIndex;
    /**
     * Held as the shared base type and downcast to the concrete screen in each branch.
     */
    public final Language_BaseAct activity;

    public NativeBannerAdListener(Language_BaseAct activity, int screenIndex) {
        this.screenIndex = screenIndex;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Each branch nulls the screen's nativeAd and then swaps the shimmer placeholder for that
        // screen's text layout, which is a static field on the activity class.
        switch (this.screenIndex) {
            case 0:
                Handler handler = Splash_activity.splashHandler;
                Analytics.logEvent(MainApplication.context, "nativebanner_failed_FolderGetActivity");
                ((FolderGetVideoActivity) this.activity).nativeAd = null;
                // bnrAdsText is static, so this changes whichever instance last assigned it.
                FolderGetVideoActivity.bnrAdsText.setVisibility(View.VISIBLE);
                ((FolderGetVideoActivity) this.activity).shimmerFrameLayout.setVisibility(View.GONE);
                return;
            case 1:
                Handler handler2 = Splash_activity.splashHandler;
                Analytics.logEvent(MainApplication.context, "nativebanner_failed");
                ((MainActivity) this.activity).nativeAd = null;
                // Like bnrAdsText, adsTextLayout is static, so it refers to whatever layout was
                // last stored on MainActivity, which is not necessarily this.activity's.
                MainActivity.adsTextLayout.setVisibility(View.VISIBLE);
                ((MainActivity) this.activity).shimmerLayout.setVisibility(View.GONE);
                return;
            case 2:
                Handler handler3 = Splash_activity.splashHandler;
                Analytics.logEvent(MainApplication.context, "nativebanner_failed_SaveActivity");
                ((SaveActivity) this.activity).nativeAd = null;
                // SaveActivity.adsTextLayout is static too, with the same consequence for multiple
                // instances.
                SaveActivity.adsTextLayout.setVisibility(View.VISIBLE);
                ((SaveActivity) this.activity).shimmerLayout.setVisibility(View.GONE);
                return;
            default:
                Handler handler4 = Splash_activity.splashHandler;
                Analytics.logEvent(MainApplication.context, "nativebanner_failed_SearchActivity");
                ((SearchActivity) this.activity).nativeAd = null;
                // adTextLayout is static on SearchActivity as well.
                SearchActivity.adTextLayout.setVisibility(View.VISIBLE);
                ((SearchActivity) this.activity).shimmerLayout.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        // On a successful load only the analytics event is sent; no view or field of the screen is
        // touched here.
        switch (this.screenIndex) {
            case 0:
                Handler handler = Splash_activity.splashHandler;
                Analytics.logEvent(MainApplication.context, "nativebanner_load_FolderGetActivity");
                return;
            case 1:
                Handler handler2 = Splash_activity.splashHandler;
                Analytics.logEvent(MainApplication.context, "nativebanner_load_MainActivity");
                return;
            case 2:
                Handler handler3 = Splash_activity.splashHandler;
                Analytics.logEvent(MainApplication.context, "nativebanner_load_SaveActivity");
                return;
            default:
                Handler handler4 = Splash_activity.splashHandler;
                Analytics.logEvent(MainApplication.context, "nativebanner_load_SearchActivity");
                return;
        }
    }

    @Override
    public final void onAdClicked() {
        // Every click sets AppOpenManager_Vp.skipAppOpenAd and drops the screen's ad reference.
        switch (this.screenIndex) {
            case 0:
                Handler handler = Splash_activity.splashHandler;
                Analytics.logEvent(MainApplication.context, "nativebanner_click_FolderGetActivity");
                // skipAppOpenAd is a static flag on AppOpenManager_Vp, so the setting holds
                // app-wide; this listener never sets it back to false.
                AppOpenManager_Vp.skipAppOpenAd = true;
                ((FolderGetVideoActivity) this.activity).nativeAd = null;
                return;
            case 1:
                Handler handler2 = Splash_activity.splashHandler;
                Analytics.logEvent(MainApplication.context, "nativebanner_click_MainActivity");
                AppOpenManager_Vp.skipAppOpenAd = true;
                ((MainActivity) this.activity).nativeAd = null;
                return;
            case 2:
                Handler handler3 = Splash_activity.splashHandler;
                Analytics.logEvent(MainApplication.context, "nativebanner_click_SaveActivity");
                AppOpenManager_Vp.skipAppOpenAd = true;
                ((SaveActivity) this.activity).nativeAd = null;
                return;
            default:
                Handler handler4 = Splash_activity.splashHandler;
                Analytics.logEvent(MainApplication.context, "nativebanner_click_SearchActivity");
                AppOpenManager_Vp.skipAppOpenAd = true;
                ((SearchActivity) this.activity).nativeAd = null;
                return;
        }
    }
}
