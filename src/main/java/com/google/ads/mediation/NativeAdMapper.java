/*
 * Copies the assets of a native ad response into public fields, one remote getter at a time. Each
 * getter sits in its own try block, so a RemoteException leaves only that field null and the
 * remaining fields are still filled. Images and the icon are read by plain casts, the star rating
 * is converted to a nullable Double, and the media holder is bound to the response's media content
 * before being stored. The extras bundle is created empty and is not filled by the constructor.
 */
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

public final class NativeAdMapper
{
    public String headline;
    public List images;
    public String body;
    public gg icon;
    public String callToAction;
    public String advertiser;
    /**
     * Null when the response has no rating or the rating call failed.
     */
    public Double starRating;
    public String store;
    public String price;
    public MediaViewHolder mediaContent;
    public Object logo;
    public final Bundle extras;
    public boolean m;
    public boolean n;


    public NativeAdMapper(pj0 response){
        extras = new Bundle();

        // each failed remote call reads the shared logger but logs nothing
        try {
            headline = ((mh) response.G).s();
        } catch (RemoteException ex) {
            AdLogger logger = AdLog.logger;
            this.headline = null;
        }

        // images and icon are cast straight from the response with no remote call, so a wrong type throws
        // ClassCastException, which is not caught here.
        this.images = (List) response.H;

        try {
            this.body = ((mh) response.G).n();
        } catch (RemoteException ex) {
            AdLogger logger = AdLog.logger;
            this.body = null;
        }

        this.icon = (gg) response.F;

        try {
            this.callToAction = ((mh) response.G).r();
        } catch (RemoteException ex) {
            AdLogger logger = AdLog.logger;
            this.callToAction = null;
        }

        try {
            this.advertiser = ((mh) response.G).l();
        } catch (RemoteException ex) {
            AdLogger logger = AdLog.logger;
            this.advertiser = null;
        }

        try {
            // For example, a returned 4.5 is boxed and stored as 4.5, while -1.0 is stored as
            // null.
            double starRating = ((mh) response.G).b();
            // -1.0 stands for "no rating"
            this.starRating = starRating != -1.0D ? starRating : null;
        } catch (RemoteException ex) {
            AdLogger logger = AdLog.logger;
            this.starRating = null;
        }

        try {
            this.store = ((mh) response.G).C();
        } catch (RemoteException ex) {
            AdLogger logger = AdLog.logger;
            this.store = null;
        }

        try {
            this.price = ((mh) response.G).A();
        } catch (RemoteException ex) {
            AdLogger logger = AdLog.logger;
            this.price = null;
        }

        // On failure logo is not assigned at all and keeps its default null.
        try {
            IObjectWrapper logo = ((mh) response.G).m();
            // A null wrapper leaves logo null; otherwise the wrapped object is unwrapped and
            // stored as a plain Object.
            this.logo = logo != null ? ObjectWrapper.unwrap(logo) : null;
        } catch (RemoteException ex) {
            AdLogger logger = AdLog.logger;
        }

        this.m = true;
        this.n = true;

        try {
            // e() is called twice, once for the null test and once to bind, and a null result
            // skips binding.
            if (((mh) response.G).e() != null) {
                ((MediaViewHolder) response.I).bind(((mh) response.G).e());
            }
        } catch (RemoteException ex) {
            AdLogger logger = AdLog.logger;
        }

        // mediaContent is assigned even when binding was skipped or threw.
        mediaContent = (MediaViewHolder) response.I;
    }

}
