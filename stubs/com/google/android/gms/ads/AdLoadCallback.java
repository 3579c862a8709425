// Stand-in for the Google Mobile Ads SDK's AdLoadCallback (not served here): the callbacks for one
// app-open or interstitial ad request, the app's and the mediation adapter's.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback {
    /**
     * Abstract and untyped here; the real class is generic with empty default callbacks.
     */
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError error);

    /**
     * No ad is ever served here: the callback hears "no fill" on the main thread, as it would from
     * the real SDK.
     */
    public final void postNoFill() {
        new Handler(Looper.getMainLooper()).post(() -> onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL)));
    }
}
