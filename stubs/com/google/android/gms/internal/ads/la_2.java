// Stand-in for the Google Mobile Ads SDK's AppOpenAd (not served here). No ad is ever served
// here: a load ends in "no fill" on the main thread, so no instance is ever made.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import w6.AdLoadCallback;

public abstract class la_2 {
    public static void load(Context context, String adUnitId, AdLoadCallback callback) {
        callback.postNoFill();
    }

    public abstract void setFullScreenContentCallback(com.bumptech.glide.FullScreenContentCallback callback);

    /**
     * Shows the ad over the given activity.
     */
    public abstract void b(Activity activity);
}
