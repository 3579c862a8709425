// Stand-in for the Google Mobile Ads SDK's native ad loader builder (not served here): it keeps the
// ad listener and builds the loader client. The native ad listener is never called (no ad fills),
// so it is not kept.
package b7;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.NativeAdListenerWrapper;

public final class AdLoaderBuilderClient {
    public AdListenerWrapper adListener;

    public final void setNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
    }

    public final void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public final AdLoaderClient build() throws RemoteException {
        return new AdLoaderClient(adListener);
    }
}
