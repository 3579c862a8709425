package androidx.appcompat.widget;

import android.content.Context;
import android.os.RemoteException;

import b7.AdRequestParams;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.internal.ads.AdLogger;

import d7.AdClientUtil;

import locale.LocaleDelegate;
import locale.LocaleUtils;

/**
 * Kind 9, posted after the language screen resumes: when the stored locale is no longer the one the
 * screen was created with, the screen is recreated in it, marked by the "activity_locale_changed"
 * extra. Kind 16 sends a native ad request on the ad executor, as the screens do inline otherwise.
 */
public final class j_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public j_2(Object target, int kind, Object context) {
        this.a = kind;
        this.b = target;
        this.c = context;
    }

    public j_2(Object adLoader, Object request, int kind) {
        this.a = kind;
        this.b = adLoader;
        this.c = request;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 9: {
                LocaleDelegate delegate = (LocaleDelegate) this.b;
                if (!LocaleUtils.getLocale((Context) this.c).toString().equals(delegate.currentLocale.toString())) {
                    delegate.activity.getIntent().putExtra("activity_locale_changed", true);
                    delegate.activity.recreate();
                }
                return;
            }
            default: {
                AdLoader adLoader = (AdLoader) this.b;
                try {
                    adLoader.client.loadAd(aa.RequestConverter.toParcel(adLoader.context, (AdRequestParams) this.c));
                } catch (RemoteException e) {
                    AdLogger logger = AdClientUtil.logger;
                }
            }
        }
    }
}
