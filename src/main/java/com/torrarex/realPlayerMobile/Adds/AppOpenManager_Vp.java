package com.torrarex.realPlayerMobile.Adds;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

import java.util.Date;

import ads.callbacks.AdConfig;
import ads.callbacks.AppOpenFullScreenCallback;
import ads.callbacks.AppOpenLoadCallback;
import ads.callbacks.AppOpenShowRunnable;
import app.ScreenNavigator;

/**
 * App-open ads when the app comes back to the front. It follows the started activities; when the
 * first one starts again it shows the held ad, or requests one when none is held. Screens set
 * skipAppOpenAd before they send the user out of the app or put a dialog up, so the next return
 * shows no ad; that return clears it.
 */
public final class AppOpenManager_Vp implements Application.ActivityLifecycleCallbacks {
    public static AppOpenManager_Vp instance;
    public static AppOpenAd appOpenAd;
    public static boolean isShowingAd;
    public static boolean skipAppOpenAd;

    public final MainApplication application;
    public Activity currentActivity;
    public long loadTime;
    public int startedActivities;

    /**
     * Registers itself on construction. A second manager would also be registered and would
     * replace instance.
     */
    public AppOpenManager_Vp(MainApplication application) {
        this.application = application;
        instance = this;
        application.registerActivityLifecycleCallbacks(this);
    }

    public final void loadAd(String adUnitId) {
        AppOpenAd.load(application, adUnitId, new AppOpenLoadCallback(this));
    }

    /**
     * An ad is usable for four hours after it loaded.
     */
    public final boolean isAdAvailable() {
        // 4 * 3600000 ms is 14,400,000 ms, so an ad loaded at time t is usable until just before t
        // + 14,400,000.
        return appOpenAd != null && new Date().getTime() - loadTime < 4 * 3600000L;
    }

    public final void showAdIfAvailable() {
        // The skip is used up even when no ad would have been shown.
        if (skipAppOpenAd) {
            skipAppOpenAd = false;
            return;
        }
        // The splash shows its own app-open ad.
        if (isShowingAd || currentActivity instanceof Splash_activity || !AdConfig.showAppOpenOnResume.equals("yes")) {
            return;
        }
        if (!isAdAvailable()) {
            // This return shows no ad. The ad that loads waits for the next return.
            loadAd(AdConfig.appOpenUnitId);
            return;
        }
        appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this));
        new Handler(Looper.getMainLooper()).post(new AppOpenShowRunnable(this, 0));
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
        ScreenNavigator.currentActivity = activity;
        startedActivities++;
        // Only the step from 0 to 1 counts as a return to the front. Moving between screens starts
        // the new one before the old one stops, so the count stays above 0.
        if (startedActivities == 1) {
            showAdIfAvailable();
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
        ScreenNavigator.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Clears only references that still point at the destroyed activity, so a newer screen
        // stays current.
        if (currentActivity == activity) {
            currentActivity = null;
        }
        if (ScreenNavigator.currentActivity == activity) {
            ScreenNavigator.currentActivity = null;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
