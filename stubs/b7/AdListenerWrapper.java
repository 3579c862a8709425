// Stand-in for the Google Mobile Ads SDK's ad listener wrapper (not served here): it carries the
// app's AdListener to the loader, which reports the load result through it.
package b7;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdListenerWrapper implements Runnable {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }

    /**
     * No ad is ever served here: the listener hears "no fill" on the main thread, as it would from
     * the real SDK.
     */
    public final void postNoFill() {
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public final void run() {
        listener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL));
    }
}
