// Stand-in for the Google Mobile Ads SDK's native ad loader client (not served here): it sends a
// request and reports the result to the ad listener it was built with. No ad is ever served here,
// so every request ends in "no fill".
package b7;

import android.os.RemoteException;

public class AdLoaderClient {
    public final z2_2 adListener;

    public AdLoaderClient(z2_2 adListener) {
        this.adListener = adListener;
    }

    public final void loadAd(c2_2 request) throws RemoteException {
        if (adListener != null) {
            adListener.postNoFill();
        }
    }
}
