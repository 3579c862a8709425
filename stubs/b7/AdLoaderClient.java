// Stand-in for the Google Mobile Ads SDK's native ad loader client (not served here): it sends a
// request and reports the result to the ad listener it was built with. No ad is ever served here,
// so every request ends in "no fill".
package b7;

import android.os.RemoteException;

public class AdLoaderClient {
    public final AdListenerWrapper adListener;

    public AdLoaderClient(AdListenerWrapper adListener) {
        this.adListener = adListener;
    }

    public final void loadAd(AdRequestParams request) throws RemoteException {
        if (adListener != null) {
            adListener.postNoFill();
        }
    }
}
