package com.bumptech.glide;

import android.app.Activity;

import com.google.ads.mediation.AdFullScreenCallback;

import ads.callbacks.AdConfig;
import ads.callbacks.InterstitialLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import listeners.ItemCloseListener;
import com.google.android.gms.ads.AdError;

/**
 * The interstitial gate, and the full-screen content callback its ads report to. loadInterstitial
 * preloads an interstitial; showInterstitial(Activity, String, listener) shows the loaded one and
 * lets its callback run the listener when the ad closes, or runs the listener at once when no ad
 * is shown.
 */
public class FullScreenContentCallback {
    // The loaded interstitial, null while none is ready.
    public static InterstitialAd interstitialAd;
    // The last load failed.
    public static boolean loadFailed;
    // The pause between two interstitials is running (see AdCountdownTimer), so none is shown.
    public static boolean countdownRunning;
    // Length of that pause in milliseconds.
    public static long countdownMillis = 30000L;
    // An interstitial has been shown, and how many.
    public static boolean adShown;
    public static int showCount;

    /**
     * Starts loading an interstitial unless one is ready or interstitials are switched off.
     */
    public static void loadInterstitial(Activity activity) {
        // A ready ad is kept rather than replaced. interstitialEnabled must equal exactly yes.
        if (interstitialAd != null || !AdConfig.interstitialEnabled.equals("yes")) {
            return;
        }
        InterstitialAd.load(activity, AdConfig.interstitialUnitId, new InterstitialLoadCallback());
    }

    /**
     * Shows the loaded interstitial over the activity; AdFullScreenCallback kind 1 runs the listener
     * once it closes or fails to show. With no ad ready, or during the pause, the listener runs now
     * and a new ad is requested. The screen tag names the caller.
     */
    public static void showInterstitial(Activity activity, String screen, ItemCloseListener listener) {
        InterstitialAd ad = interstitialAd;
        // Here the listener runs at once. Otherwise the ad's callback runs it when the ad closes
        // or fails to show.
        if (ad == null || countdownRunning || !AdConfig.interstitialEnabled.equals("yes")) {
            listener.onClose();
            loadInterstitial(activity);
            return;
        }
        // Cleared before show so the same ad is never shown twice. Kind 1 starts the next load
        // once this one is on screen.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new AdFullScreenCallback(listener, activity));
        ad.show(activity);
    }

    // The full-screen content callbacks: dismissed, failed to show, impression, shown.
    public void onAdDismissedFullScreenContent() {
    }

    /**
     * These do nothing here. AdFullScreenCallback overrides all four.
     */
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
