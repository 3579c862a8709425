package com.bumptech.glide;

import android.app.Activity;

import com.google.ads.mediation.d_2;

import ads.callbacks.AdConfig;
import ads.callbacks.InterstitialLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import listeners.ItemCloseListener;
import com.google.android.gms.ads.AdError;

/**
 * The interstitial gate, and the full-screen content callback its ads report to. a(Activity)
 * preloads an interstitial; G(Activity, String, listener) shows the loaded one and lets its
 * callback run the listener when the ad closes, or runs the listener at once when no ad is shown.
 */
public class e_2 {
    // The loaded interstitial, null while none is ready.
    public static InterstitialAd m_3;
    // The last load failed.
    public static boolean n;
    // The pause between two interstitials is running (see AdCountdownTimer), so none is shown.
    public static boolean t;
    // Length of that pause in milliseconds.
    public static long s = 30000L;
    // An interstitial has been shown, and how many.
    public static boolean u;
    public static int p;

    /**
     * Starts loading an interstitial unless one is ready or interstitials are switched off.
     */
    public static void a(Activity activity) {
        if (m_3 != null || !AdConfig.interstitialEnabled.equals("yes")) {
            return;
        }
        InterstitialAd.load(activity, AdConfig.interstitialUnitId, new InterstitialLoadCallback());
    }

    /**
     * Shows the loaded interstitial over the activity; d_2 kind 1 runs the listener once it
     * closes or fails to show. With no ad ready, or during the pause, the listener runs now and a
     * new ad is requested. The screen tag names the caller.
     */
    public static void G(Activity activity, String screen, ItemCloseListener listener) {
        InterstitialAd ad = m_3;
        if (ad == null || t || !AdConfig.interstitialEnabled.equals("yes")) {
            listener.onClose();
            a(activity);
            return;
        }
        m_3 = null;
        ad.setFullScreenContentCallback(new d_2(listener, activity));
        ad.show(activity);
    }

    // The full-screen content callbacks: dismissed, failed to show, impression, shown.
    public void X() {
    }

    public void Y(AdError error) {
    }

    public void Z() {
    }

    public void a0() {
    }
}
