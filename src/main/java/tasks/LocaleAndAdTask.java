package tasks;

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
public final class LocaleAndAdTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    /**
     * Told apart from the other constructor by argument order: kind comes second here and last
     * there.
     */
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
                // Locales are compared by their string forms, and the screen is recreated only
                // when they differ.
                if (!LocaleUtils.getLocale((Context) this.data).toString().equals(delegate.currentLocale.toString())) {
                    // The extra is set before recreate so the new instance's intent carries it.
                    delegate.activity.getIntent().putExtra("activity_locale_changed", true);
                    delegate.activity.recreate();
                }
                return;
            }
            // Every kind other than 9 is taken as an ad request.
            default: {
                AdLoader adLoader = (AdLoader) this.target;
                try {
                    adLoader.client.loadAd(aa.RequestConverter.toParcel(adLoader.context, (AdRequestParams) this.data));
                } catch (RemoteException e) {
                    AdLogger logger = AdClientUtil.logger;
                }
            }
        }
    }
}
