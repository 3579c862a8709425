/*
 * Handles full-screen ad events in one of three modes chosen by the constructor, and each callback
 * switches on kind and casts target and payload to match that mode. Mode 0 forwards dismissal and
 * opening to a mediation listener on the main thread, mode 1 closes an item listener and starts a
 * countdown, and mode 2 takes the splash screen on to its next screen. Most cases work through
 * static state shared with Splash_activity, SplashOpenAds, AdConfig, AppOpenManager_Vp and
 * FullScreenContentCallback, so the order in which flags are set matters to whichever code reads
 * them next. Kinds other than 0, 1 and 2 make every callback do nothing.
 */
package com.google.ads.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.RemoteException;

import ads.callbacks.AdConfig;
import ads.callbacks.AdCountdownTimer;

import com.google.android.gms.common.internal.Preconditions;

import com.bumptech.glide.FullScreenContentCallback;
import com.google.android.gms.internal.ads.av;
import com.google.android.gms.internal.ads.xk;
import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.Adds.SplashOpenAds;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

import analytics.Analytics;

import adlog.AdLog;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import java.util.Objects;

import com.google.android.gms.ads.AdError;

import listeners.ItemCloseListener;

public final class AdFullScreenCallback extends FullScreenContentCallback {

    // kind selects the callback type: 0 adapter interstitial, 1 app interstitial, 2 splash app-open ad
    public final int kind;
    /**
     * What target and payload hold depends on kind. For 0 they are adapter and listener, for 1 listener and
     * activity, for 2 activity and SplashOpenAds.
     */
    public final Object target;
    public final Object payload;

    /**
     * Unlike the other constructors, the first argument goes into payload and the second into target.
     */
    public AdFullScreenCallback(SplashOpenAds splashOpenAds, Activity activity) {
        this.kind = 2;
        this.payload = splashOpenAds;
        this.target = activity;
    }

    public AdFullScreenCallback(ItemCloseListener listener, Activity activity){
        this.kind = 1;
        this.target = listener;
        this.payload = activity;
    }

    /**
     * The listener is later cast to av in both dismissal and opening, so a listener of another
     * runtime type fails with ClassCastException at that point.
     */
    public AdFullScreenCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener listener){
        this.kind = 0;
        this.target = adapter;
        this.payload = listener;
    }

    /**
     * On dismissal, mode 0 notifies the listener, mode 1 clears loading flags before closing the
     * listener and restarting the countdown, and mode 2 resets splash state and opens the next
     * screen.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        int type = this.kind;
        Object target = this.target;
        switch (type) {
            case 0: {
                av listener = (av) this.payload;
                // The main-thread check runs before any logging or remote call, so a call from
                // another thread stops the case here.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                // A RemoteException is logged and swallowed, so the dismissal still completes
                // normally.
                try {
                    ((xk) listener.G).c();
                } catch (RemoteException ex) {
                    AdLog.error("#007 Could not call remote method.", ex);
                }
                break;
            }

            case 1: {
                // Both flags are cleared before onClose, so the listener already sees no ad
                // showing and no interstitial loading.
                AppOpenManager_Vp.isShowingAd = false;
                Handler splashHandler = Splash_activity.splashHandler;
                AdConfig.interstitialLoading = false;
                ((ItemCloseListener) target).onClose();
                // countdownRunning is set before the timer starts, so code reading it never sees a
                // running timer marked as stopped.
                FullScreenContentCallback.countdownRunning = true;
                new AdCountdownTimer(FullScreenContentCallback.countdownMillis).start();
                Analytics.logEvent(MainApplication.instance, "VP_GInter_DismissedFullScreen");
                break;
            }

            case 2: {
                // The stored ad is dropped and nextScreenOpened is set before openNextScreen is called.
                SplashOpenAds.appOpenAd = null;
                Handler splashHandler = Splash_activity.splashHandler;
                AdConfig.splashLoading = true;
                Splash_activity.dialogSuppressed = false;
                SplashOpenAds.appOpenShowing = true;
                Analytics.logEvent(MainApplication.instance, "Splashopen_ad_closed");
                Splash_activity.nextScreenOpened = true;
                SplashOpenAds.openNextScreen((Activity) target);
                // matches needs the whole string to fit the pattern, so only exactly "yes" starts
                // the countdown; "Yes" or "yes " do not, and a null value throws.
                if(AdConfig.nativeEnabled.matches("yes")) {
                    FullScreenContentCallback.countdownRunning = true;
                    new AdCountdownTimer(FullScreenContentCallback.countdownMillis).start();
                }
            }

        }

    }

    /**
     * On showing, mode 0 notifies the listener, mode 1 records the show and starts another
     * interstitial load with the activity, and mode 2 pauses the splash animations before the same
     * load.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        int type = this.kind;
        // For type 1 the activity sits in payload and for type 2 in target, which is why the two cases read
        // different fields.
        Object payload = this.payload;
        Object target = this.target;
        switch (type) {
            case 0: {
                av listener = (av) payload;
                // Same main-thread rule as in dismissal: the check precedes the log and the remote
                // call.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    ((xk) listener.G).r();
                } catch (RemoteException ex) {
                    AdLog.error("#007 Could not call remote method.", ex);
                }
                break;
            }
            case 1: {
                Handler splashHandler = Splash_activity.splashHandler;
                Analytics.logEvent(MainApplication.instance, "VP_GInter_AdShowedFullScreen");
                FullScreenContentCallback.adShown = true;
                // showCount grows by one per shown interstitial in mode 1 and is never reset in
                // this class.
                FullScreenContentCallback.showCount++;
                AppOpenManager_Vp.isShowingAd = true;
                FullScreenContentCallback.loadInterstitial((Activity) payload);
                break;
            }

            case 2:
                // Each animation is checked on its own, so any that are null are skipped while the
                // rest are still paused.
                if (Splash_activity.bgAnimation != null) {
                    Splash_activity.bgAnimation.pauseAnimation();
                }
                if (Splash_activity.loadingAnimation != null) {
                    Splash_activity.loadingAnimation.pauseAnimation();
                }
                if (Splash_activity.logoAnimation != null) {
                    Splash_activity.logoAnimation.pauseAnimation();
                }
                if (Splash_activity.textAnimation != null) {
                    Splash_activity.textAnimation.pauseAnimation();
                }
                SplashOpenAds.appOpenShowing = true;
                AdConfig.splashLoading = true;
                Analytics.logEvent(MainApplication.instance, "Splashopen_Showed_full");
                // FullScreenContentCallback.loadInterstitial runs here only while no app-open load is in progress.
                if (!AdConfig.appOpenLoading) {
                    FullScreenContentCallback.loadInterstitial((Activity) target);
                }
        }
    }

    /**
     * Mode 0 has no case here, so a failure to show in adapter mode is not passed on by this
     * callback.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        int type = this.kind;
        Object target = this.target;
        switch (type) {
            case 1: {
                Handler splashHandler = Splash_activity.splashHandler;
                Objects.toString(error);
                AdConfig.interstitialLoading = false;
                ((ItemCloseListener) target).onClose();
                // The stored interstitial is dropped and loadFailed is set after the listener has
                // been closed.
                FullScreenContentCallback.interstitialAd = null;
                FullScreenContentCallback.loadFailed = true;
                Analytics.logEvent(MainApplication.instance, "VP_GInter_FailedToShowFullScreen");
                break;
            }
            case 2:
                SplashOpenAds.appOpenAd = null;
                // appOpenShowing goes back to false here, whereas dismissal sets it to true.
                SplashOpenAds.appOpenShowing = false;
                Splash_activity.dialogSuppressed = false;
                Analytics.logEvent(MainApplication.instance, "Splashopen_failed_toshow");
                // nextScreenOpened is set before openNextScreen, so a later failure while the flag is still set
                // does not call openNextScreen again. A paused splash never retries.
                if (!Splash_activity.wasPaused && !Splash_activity.nextScreenOpened) {
                    Splash_activity.nextScreenOpened = true;
                    SplashOpenAds.openNextScreen((Activity) target);
                }
        }

    }

    @Override
    public final void onAdImpression() {
        // Only the splash mode logs an impression; the other modes return without doing anything.
        switch(this.kind) {
            case 2:
                Handler splashHandler = Splash_activity.splashHandler;
                Analytics.logEvent(MainApplication.instance, "Splashopen_onAdImpression");
                return;
            default:
                return;
        }
    }
}
