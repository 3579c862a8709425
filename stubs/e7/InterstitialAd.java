// Stand-in for the Google Mobile Ads SDK's InterstitialAd (not served here). No ad is ever served
// here: a load ends in "no fill" on the main thread, so no instance is ever made.
package e7;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adkit.AdError;
import w6.AdLoadCallback;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, final AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new AdError(AdError.ERROR_CODE_NO_FILL, "No fill."));
            }
        });
    }

    public abstract void setFullScreenContentCallback(com.bumptech.glide.e_2 callback);

    public abstract void show(Activity activity);
}
