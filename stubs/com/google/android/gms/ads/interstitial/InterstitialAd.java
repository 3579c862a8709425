// Stand-in for the Google Mobile Ads SDK's InterstitialAd (not served here). No ad is ever served
// here: a load ends in "no fill" on the main thread, so no instance is ever made.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdLoadCallback callback) {
        // Ends in "no fill" here, whereas the real SDK sends the request.
        callback.postNoFill();
    }

    public abstract void setFullScreenContentCallback(com.bumptech.glide.FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
