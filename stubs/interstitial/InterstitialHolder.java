// Stand-in for the Google Mobile Ads SDK's remote interstitial binder (not served here).
package interstitial;

import android.os.RemoteException;

public interface InterstitialHolder {
    void setCallback(InterstitialCallbackWrapper callback) throws RemoteException;
}
