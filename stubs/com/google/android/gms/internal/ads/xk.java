// Stand-in for the Google Mobile Ads SDK's mediation adapter listener binder (not served here): n
// loaded, c closed, r opened.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface xk {
    void n() throws RemoteException;

    void c() throws RemoteException;

    void r() throws RemoteException;
}
