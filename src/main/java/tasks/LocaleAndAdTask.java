package tasks;

import android.content.Context;
import android.os.RemoteException;

import b7.c2_2;

import com.google.android.gms.internal.ads.mi0;

import d7.i0_2;

import locale.LocaleDelegate;
import locale.LocaleUtils;

/**
 * Kind 9, posted after the language screen resumes: when the stored locale is no longer the one the
 * screen was created with, the screen is recreated in it, marked by the "activity_locale_changed"
 * extra. Kind 16 sends a native ad request on the ad executor, as the screens do inline otherwise.
 */
public final class LocaleAndAdTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public LocaleAndAdTask(Object target, int kind, Object context) {
        this.kind = kind;
        this.target = target;
        this.data = context;
    }

    public LocaleAndAdTask(Object adLoader, Object request, int kind) {
        this.kind = kind;
        this.target = adLoader;
        this.data = request;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 9: {
                LocaleDelegate delegate = (LocaleDelegate) this.target;
                if (!LocaleUtils.getLocale((Context) this.data).toString().equals(delegate.currentLocale.toString())) {
                    delegate.activity.getIntent().putExtra("activity_locale_changed", true);
                    delegate.activity.recreate();
                }
                return;
            }
            default: {
                u6.d_2 adLoader = (u6.d_2) this.target;
                try {
                    adLoader.b.s1(aa.d_2.l(adLoader.a, (c2_2) this.data));
                } catch (RemoteException e) {
                    mi0 logger = i0_2.a;
                }
            }
        }
    }
}
