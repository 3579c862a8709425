/*
 * Receives the outcome of an interstitial load made for a mediation adapter and reports it to the
 * mediation listener. A failure goes straight to the listener. On success the ad is stored on the
 * adapter, given a mode-0 AdFullScreenCallback through an InterstitialCallbackWrapper, and only
 * after that is the listener told, on the main thread, that the ad loaded.
 */
package com.google.ads.mediation;

import android.os.RemoteException;

import com.google.android.gms.ads.AdLoadCallback;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.internal.ads.av;
import com.google.android.gms.internal.ads.jj;
import com.google.android.gms.internal.ads.xk;

import adlog.AdLog;

import interstitial.InterstitialCallbackWrapper;
import interstitial.InterstitialHolder;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class AdapterInterstitialLoadCallback extends AdLoadCallback
{
    public final AbstractAdViewAdapter adViewAdapter;
    public final MediationInterstitialListener adListener;

    public AdapterInterstitialLoadCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.adViewAdapter = adapter;
        this.adListener = listener;
    }

    /**
     * The listener is cast to av without a main-thread check, unlike the success path.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        ((av) adListener).x(loadAdError);
    }

    @Override
    public final void onAdLoaded(Object o) {
        InterstitialAd interstitialAd = (InterstitialAd) o;
        AbstractAdViewAdapter adapter = adViewAdapter;
        // The adapter keeps the loaded ad, so later show calls go through this stored reference.
        adapter.mInterstitialAd = interstitialAd;
        AdFullScreenCallback fullScreenCallback = new AdFullScreenCallback(adapter, adListener);
        jj internalAd = (jj) interstitialAd;
        try {
            InterstitialHolder holder = internalAd.c;
            // With a null holder no full-screen callback is attached, so show and dismissal events
            // are not forwarded, though the load is still reported below.
            if (holder != null) {
                holder.setCallback(new InterstitialCallbackWrapper(fullScreenCallback));
            }
        } catch (RemoteException ex) {
            AdLog.error("#007 Could not call remote method.", ex);
        }
        av listener = (av) adListener;
        // This check runs after the ad has been stored and the callback attached, so those steps
        // have already taken effect if it fails.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAdLoaded.");
        try {
            ((xk) listener.G).n();
        } catch (RemoteException ex) {
            AdLog.error("#007 Could not call remote method.", ex);
        }
    }

}
