package app;

import android.app.Activity;

import com.torrarex.realPlayerMobile.Adds.SplashOpenAds;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

/**
 * currentActivity is the activity in front, kept by AppOpenManager_Vp's lifecycle callbacks.
 * showUpdateDialog goes on from the splash to the next screen.
 */
public final class AdConfigLoader {
    public static Activity currentActivity;

    public static void showUpdateDialog() {
        SplashOpenAds.showAd(Splash_activity.instance);
    }
}
