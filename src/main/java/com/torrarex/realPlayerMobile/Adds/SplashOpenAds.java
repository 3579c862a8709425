package com.torrarex.realPlayerMobile.Adds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.ads.mediation.AdFullScreenCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.torrarex.realPlayerMobile.AllActivity.LanguageActivity;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.AllActivity.PermissionActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

import java.util.Date;

import ads.callbacks.AdConfig;
import ads.callbacks.SplashLoadCallback;
import ads.callbacks.SplashShowRunnable;
import app.listeners.OnCompleteCallback;

/**
 * The splash screen's app-open ad: loadAd requests it (SplashLoadCallback retries once with the
 * alternate unit), showAdIfAvailable shows it, and openNextScreen goes on to the next screen once the ad
 * is over.
 */
public final class SplashOpenAds {
    public static SplashOpenAds instance;
    public static AppOpenAd appOpenAd;
    public static boolean isLoadingAd;
    public static boolean isShowingAd;
    public static boolean appOpenShowing;
    public static boolean adFlowFinished;

    public Activity currentActivity;
    public long loadTime;
    public boolean isRetrying;
    public boolean showInProgress;

    /**
     * Each construction replaces instance. Splash_activity creates one only while instance is
     * null.
     */
    public SplashOpenAds() {
        instance = this;
    }

    public final void loadAd(Context context, String adUnitId) {
        // One load at a time, and none while a fresh ad is held.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(context, adUnitId, new SplashLoadCallback(this, context));
    }

    /**
     * An ad is usable for four hours after it loaded.
     */
    public final boolean isAdAvailable() {
        return appOpenAd != null && new Date().getTime() - loadTime < 4 * 3600000L;
    }

    /**
     * Shows the held ad over the activity; its AdFullScreenCallback kind 2 callback goes on once the ad closes.
     * With no ad, onComplete runs at once.
     */
    public final void showAdIfAvailable(Activity activity, OnCompleteCallback onComplete) {
        // While isShowingAd is set, onComplete is not called, so nothing goes on from here.
        if (isShowingAd) {
            return;
        }
        if (!isAdAvailable()) {
            // onComplete runs before this method returns.
            onComplete.onComplete();
            return;
        }
        showInProgress = true;
        // The callback is attached before the show is posted, so close and failure reach
        // AdFullScreenCallback kind 2.
        appOpenAd.setFullScreenContentCallback(new AdFullScreenCallback(this, activity));
        new Handler(Looper.getMainLooper()).post(new SplashShowRunnable(activity, 0));
    }

    /**
     * Opens the screen after the splash: the language screen on the first run, then the main
     * screen, or the permission screen while media access is missing.
     */
    public static void openNextScreen(Activity activity) {
        Intent intent;
        // The language screen comes first until language_screen_firsttime reads true, whatever the
        // permissions.
        if (!AdConfig.instance.readBoolean(activity, "language_screen_firsttime")) {
            intent = new Intent(activity, LanguageActivity.class);
        } else if (hasMediaPermission(activity)) {
            intent = new Intent(activity, MainActivity.class);
            // Splash_activity.instance must be set here, or this throws. Extras are passed on only
            // when both are present.
            Splash_activity splash = Splash_activity.instance;
            if (splash.intentKey != null && splash.intentValue != null) {
                intent.putExtra("key", splash.intentKey);
                intent.putExtra("value", splash.intentValue);
            }
        } else {
            intent = new Intent(activity, PermissionActivity.class);
        }
        activity.startActivity(intent);
    }

    private static boolean hasMediaPermission(Context context) {
        // From Android 13 only video read access is checked. Below it, both storage read and write
        // are required.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED;
        }
        return ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }
}
