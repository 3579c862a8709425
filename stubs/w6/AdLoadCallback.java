// Stand-in for the Google Mobile Ads SDK's AdLoadCallback (not served here): the app's callbacks
// for one app-open or interstitial ad request.
package w6;

import android.os.Handler;
import android.os.Looper;

import adkit.AdError;

public abstract class AdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdError error);

    /**
     * No ad is ever served here: the callback hears "no fill" on the main thread, as it would from
     * the real SDK.
     */
    public final void postNoFill() {
        new Handler(Looper.getMainLooper()).post(() -> onAdFailedToLoad(new AdError(AdError.ERROR_CODE_NO_FILL)));
    }
}
