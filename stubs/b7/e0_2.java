// Stand-in for the Google Mobile Ads SDK's native ad loader builder (not served here), as the
// language and folder screens name it: T3 takes the native ad listener (never called, as no ad
// fills), J2 the ad listener, b builds the loader client.
package b7;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ph;

public final class e0_2 {
    public z2_2 adListener;

    public final void T3(ph listener) throws RemoteException {
    }

    public final void J2(z2_2 listener) throws RemoteException {
        adListener = listener;
    }

    public final n2_2 b() throws RemoteException {
        return new n2_2(adListener);
    }
}
