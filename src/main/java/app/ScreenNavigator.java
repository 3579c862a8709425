package app;

import android.app.Activity;

import com.torrarex.realPlayerMobile.Adds.SplashOpenAds;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

/**
 * currentActivity is the activity in front, kept by AppOpenManager_Vp's lifecycle callbacks.
 * openNextScreen goes on from the splash to the next screen.
 */
public final class ScreenNavigator {
    public static Activity currentActivity;

    public static void openNextScreen() {
        // Always uses the splash held in Splash_activity.instance, not currentActivity, whichever
        // screen calls this.
        SplashOpenAds.openNextScreen(Splash_activity.instance);
    }
}
