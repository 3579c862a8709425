// Stand-in for the Google Mobile Ads SDK's native ad loader builder (not served here): it collects
// the listeners and builds the loader client.
package b7;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ph;

public final class AdLoaderBuilderClient {
    public ph nativeAdListener;
    public z2_2 adListener;

    public final void setNativeAdListener(ph listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public final void setAdListener(z2_2 listener) throws RemoteException {
        adListener = listener;
    }

    public final AdLoaderClient build() throws RemoteException {
        return new AdLoaderClient(adListener);
    }
}
