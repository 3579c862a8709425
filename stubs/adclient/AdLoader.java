// Stand-in for the Google Mobile Ads SDK's native ad loader builder (not served here), as the
// saved files screen names it. The native ad listener is never called (no ad fills), so it is not
// kept.
package adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ph;

import b7.AdLoaderClient;
import b7.z2_2;

public final class AdLoader {
    public z2_2 adListener;

    public final void addNativeAdListener(ph listener) throws RemoteException {
    }

    public final void setAdListener(z2_2 listener) throws RemoteException {
        adListener = listener;
    }

    public final AdLoaderClient build() throws RemoteException {
        return new AdLoaderClient(adListener);
    }
}
