// Stand-in for the Google Mobile Ads SDK's remote native ad binder as the mediation mapper reads
// it (not served here): headline s, body n, call to action r, advertiser l, star rating b, store
// C, price A, logo m, media content e.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface mh {
    String s() throws RemoteException;

    String n() throws RemoteException;

    String r() throws RemoteException;

    String l() throws RemoteException;

    double b() throws RemoteException;

    String C() throws RemoteException;

    String A() throws RemoteException;

    IObjectWrapper m() throws RemoteException;

    Object e() throws RemoteException;
}
