package com.google.ads.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.RemoteException;

import ads.callbacks.AdConfig;
import ads.callbacks.AdCountdownTimer;

import com.google.android.gms.common.internal.Preconditions;

import com.bumptech.glide.e_2;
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

public final class d_2 extends e_2 {

    // y selects the callback kind: 0 adapter interstitial, 1 app interstitial, 2 splash app-open ad
    public final int y;
    /**
     * What z and A hold depends on y. For 0 they are adapter and listener, for 1 listener and
     * activity, for 2 activity and SplashOpenAds.
     */
    public final Object z;
    public final Object A;

    /**
     * Unlike the other constructors, the first argument goes into A and the second into z.
     */
    public d_2(SplashOpenAds splashOpenAds, Activity activity) {
        this.y = 2;
        this.A = splashOpenAds;
        this.z = activity;
    }

    public d_2(ItemCloseListener listener, Activity activity){
        this.y = 1;
        this.z = listener;
        this.A = activity;
    }

    public d_2(AbstractAdViewAdapter adapter, MediationInterstitialListener listener){
        this.y = 0;
        this.z = adapter;
        this.A = listener;
    }

    @Override
    public final void X() {
        int type = this.y;
        Object target = this.z;
        switch (type) {
            case 0: {
                av listener = (av) this.A;
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                try {
                    ((xk) listener.G).c();
                } catch (RemoteException ex) {
                    AdLog.error("#007 Could not call remote method.", ex);
                }
                break;
            }

            case 1: {
                // The showing and loading flags are cleared before onClose runs, so the listener
                // sees them already reset.
                AppOpenManager_Vp.isShowingAd = false;
                Handler splashHandler = Splash_activity.splashHandler;
                AdConfig.interstitialLoading = false;
                ((ItemCloseListener) target).onClose();
                e_2.t = true;
                new AdCountdownTimer(e_2.s).start();
                Analytics.logEvent(MainApplication.instance, "VP_GInter_DismissedFullScreen");
                break;
            }

            case 2: {
                // The stored ad is dropped and skipSplash is set before showAd is called.
                SplashOpenAds.appOpenAd = null;
                Handler splashHandler = Splash_activity.splashHandler;
                AdConfig.splashLoading = true;
                Splash_activity.dialogSuppressed = false;
                SplashOpenAds.appOpenShowing = true;
                Analytics.logEvent(MainApplication.instance, "Splashopen_ad_closed");
                Splash_activity.skipSplash = true;
                SplashOpenAds.showAd((Activity) target);
                // matches requires the whole string to be exactly yes, so Yes or yes with spaces
                // does not start the countdown.
                if(AdConfig.nativeEnabled.matches("yes")) {
                    e_2.t = true;
                    new AdCountdownTimer(e_2.s).start();
                }
            }

        }

    }

    @Override
    public final void a0() {
        int type = this.y;
        // For type 1 the activity sits in A and for type 2 in z, which is why the two cases read
        // different fields.
        Object payload = this.A;
        Object target = this.z;
        switch (type) {
            case 0: {
                av listener = (av) payload;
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
                e_2.u = true;
                e_2.p++;
                AppOpenManager_Vp.isShowingAd = true;
                e_2.a((Activity) payload);
                break;
            }

            case 2:
                // Any animation may be null, so each one is checked separately before pausing.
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
                // e_2.a runs here only while no app-open load is in progress.
                if (!AdConfig.appOpenLoading) {
                    e_2.a((Activity) target);
                }
        }
    }

    @Override
    public final void Y(AdError error) {
        int type = this.y;
        Object target = this.z;
        switch (type) {
            case 1: {
                Handler splashHandler = Splash_activity.splashHandler;
                Objects.toString(error);
                AdConfig.interstitialLoading = false;
                ((ItemCloseListener) target).onClose();
                e_2.m_3 = null;
                e_2.n = true;
                Analytics.logEvent(MainApplication.instance, "VP_GInter_FailedToShowFullScreen");
                break;
            }
            case 2:
                SplashOpenAds.appOpenAd = null;
                SplashOpenAds.appOpenShowing = false;
                Splash_activity.dialogSuppressed = false;
                Analytics.logEvent(MainApplication.instance, "Splashopen_failed_toshow");
                // skipSplash is set before showAd, so a later failure while the flag is still set
                // does not call showAd again. A paused splash never retries.
                if (!Splash_activity.wasPaused && !Splash_activity.skipSplash) {
                    Splash_activity.skipSplash = true;
                    SplashOpenAds.showAd((Activity) target);
                }
        }

    }

    @Override
    public final void Z() {
        switch(this.y) {
            case 2:
                Handler splashHandler = Splash_activity.splashHandler;
                Analytics.logEvent(MainApplication.instance, "Splashopen_onAdImpression");
                return;
            default:
                return;
        }
    }
}
