package com.google.ads.mediation;

import android.os.Bundle;
import android.os.RemoteException;

import app.compat.MediaViewHolder;

import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.mh;
import com.google.android.gms.internal.ads.AdLogger;
import com.google.android.gms.internal.ads.pj0;

import adlog.AdLog;

import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class a_2
{
    public String a;
    public List b;
    public String c;
    public gg d;
    public String e;
    public String f;
    public Double g;
    public String h;
    public String i;
    public MediaViewHolder j;
    public Object k;
    public final Bundle l;
    public boolean m;
    public boolean n;


    /**
     * Copies the native ad's assets out of the response. A getter that throws RemoteException
     * leaves its own field null instead of aborting the constructor.
     */
    public a_2(pj0 response){
        l = new Bundle();

        // each failed remote call reads the shared logger but logs nothing
        try {
            a = ((mh) response.G).s();
        } catch (RemoteException ex) {
            AdLogger logger = AdLog.logger;
            this.a = null;
        }

        // b and d are cast straight from the response with no remote call, so a wrong type throws
        // ClassCastException, which is not caught here.
        this.b = (List) response.H;

        try {
            this.c = ((mh) response.G).n();
        } catch (RemoteException ex) {
            AdLogger logger = AdLog.logger;
            this.c = null;
        }

        this.d = (gg) response.F;

        try {
            this.e = ((mh) response.G).r();
        } catch (RemoteException ex) {
            AdLogger logger = AdLog.logger;
            this.e = null;
        }

        try {
            this.f = ((mh) response.G).l();
        } catch (RemoteException ex) {
            AdLogger logger = AdLog.logger;
            this.f = null;
        }

        try {
            double starRating = ((mh) response.G).b();
            // -1.0 stands for "no rating"
            this.g = starRating != -1.0D ? starRating : null;
        } catch (RemoteException ex) {
            AdLogger logger = AdLog.logger;
            this.g = null;
        }

        try {
            this.h = ((mh) response.G).C();
        } catch (RemoteException ex) {
            AdLogger logger = AdLog.logger;
            this.h = null;
        }

        try {
            this.i = ((mh) response.G).A();
        } catch (RemoteException ex) {
            AdLogger logger = AdLog.logger;
            this.i = null;
        }

        // On failure k is not assigned at all and keeps its default null.
        try {
            IObjectWrapper logo = ((mh) response.G).m();
            this.k = logo != null ? ObjectWrapper.unwrap(logo) : null;
        } catch (RemoteException ex) {
            AdLogger logger = AdLog.logger;
        }

        // Both flags become true no matter which getters succeeded.
        this.m = true;
        this.n = true;

        try {
            // e() is called remotely twice, and the second result is the one bound.
            if (((mh) response.G).e() != null) {
                ((MediaViewHolder) response.I).bind(((mh) response.G).e());
            }
        } catch (RemoteException ex) {
            AdLogger logger = AdLog.logger;
        }

        // j is assigned even when binding was skipped or threw.
        j = (MediaViewHolder) response.I;
    }

}
