/*
 * Runs scheduled splash-screen steps for Splash_activity, chosen by index. Index 0 reveals and
 * plays the text animation. Any other index decides what follows the splash. With no network it
 * shows a no-internet dialog, and with splash ads disabled it hands off to ScreenNavigator. When
 * an app-open ad can be shown, it shows it with an ActionDelegate callback. Otherwise it opens the
 * language, permission or main screen, and the static nextScreenOpened flag lets that happen only
 * once.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.Adds.SplashOpenAds;
import com.torrarex.realPlayerMobile.AllActivity.LanguageActivity;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.AllActivity.PermissionActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

import analytics.Analytics;
import app.ScreenNavigator;
import app.core.ActionDelegate;
import ads.callbacks.AdConfig;
import androidx.core.content.PermissionChecker;

import java.util.Objects;

public final class SplashTask implements Runnable {
    public final Splash_activity activity;
    public final int index;

    public SplashTask(Splash_activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                Splash_activity.textAnimation.setVisibility(View.VISIBLE);
                Splash_activity.textAnimation.playAnimation();
                return;

            default:
                Splash_activity splash = this.activity;

                if (Splash_activity.isNetworkAvailable(splash)) {
                    Objects.toString(splash.launchRunnable);

                    // equals is case-sensitive, so only the exact string yes disables the splash
                    // ad.
                    if (AdConfig.splashDisabled.equals("yes")){
                        SplashOpenAds.adFlowFinished = true;
                        ScreenNavigator.openNextScreen();
                    } else if ((SplashOpenAds.instance != null && SplashOpenAds.instance.isShowingAd)
                            || SplashOpenAds.instance == null
                            || !SplashOpenAds.instance.isAdAvailable()
                            || !AdConfig.interstitialEnabled.matches("yes")
                            || AdConfig.splashLoading) {

                        // Reached when the ad is skipped: an ad is already showing, there is no
                        // ads instance, no ad is ready, interstitials are not exactly yes (matches
                        // needs the whole string), or a splash load is running. The null test
                        // comes before isAdAvailable, so || short-circuits before a null
                        // dereference.
                        SplashOpenAds.adFlowFinished = true;

                        // Once nextScreenOpened is set, later runs that reach this point do not navigate
                        // again.
                        if (!Splash_activity.nextScreenOpened) {
                            Splash_activity.nextScreenOpened = true;

                            Analytics.logEvent(MainApplication.instance, "SplashAct_intent_Mainact");

                            // If the stored flag reads false, the language screen opens. If it
                            // reads true, the media permission decides between the main and
                            // permission screens.
                            boolean isReturn = AdConfig.instance.readBoolean(splash, "language_screen_firsttime");
                            Intent intent = null;
                            boolean hasPermission = false;

                            if (!isReturn) {
                                Splash_activity.instance.startActivity(new Intent(Splash_activity.instance, LanguageActivity.class));
                            } else {
                                // From API 33 on, READ_MEDIA_VIDEO alone is needed. Older versions
                                // need both read and write external storage. PermissionChecker
                                // returns 0, PERMISSION_GRANTED, when a permission is held.
                                if (Build.VERSION.SDK_INT >= 33) {
                                    int videoPermission = PermissionChecker.checkSelfPermission(splash, "android.permission.READ_MEDIA_VIDEO");
                                    hasPermission = (videoPermission == 0);
                                } else {
                                    int readPermission = PermissionChecker.checkSelfPermission(splash, "android.permission.READ_EXTERNAL_STORAGE");
                                    int writePermission = PermissionChecker.checkSelfPermission(splash, "android.permission.WRITE_EXTERNAL_STORAGE");
                                    hasPermission = (readPermission == 0 && writePermission == 0);
                                }

                                if (hasPermission) {
                                    intent = new Intent(Splash_activity.instance, MainActivity.class);

                                    // The splash's key and value are passed on as extras only when
                                    // both are non-null.
                                    if (splash.intentKey != null && splash.intentValue != null) {
                                        intent.putExtra("key", splash.intentKey);
                                        intent.putExtra("value", splash.intentValue);
                                    }
                                } else {
                                    intent = new Intent(Splash_activity.instance, PermissionActivity.class);
                                }

                                // Both permission branches assign intent, so it is non-null here.
                                Splash_activity.instance.startActivity(intent);
                            }
                        }
                    } else {
                        // Show ad
                        SplashOpenAds.instance.showAdIfAvailable(splash, new ActionDelegate(18, this));
                    }
                } else {
                    Objects.toString(splash.launchRunnable);

                    // The dialog is skipped once the activity is finishing.
                    if (!splash.isFinishing()) {
                        Objects.toString(splash.launchRunnable);
                        splash.showNoInternetDialog();
                    }
                }
        }
    }
}
