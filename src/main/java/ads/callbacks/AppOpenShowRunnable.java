/*
 * Runnable that shows the app-open ad held by AppOpenManager_Vp on the manager's current activity.
 * It raises isShowingAd before the show, and AppOpenFullScreenCallback clears the flag again on
 * dismissal or a failure to show.
 */
package ads.callbacks;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;

public final class AppOpenShowRunnable implements Runnable {
    public final int mode;
    public final AppOpenManager_Vp manager;

    public AppOpenShowRunnable(AppOpenManager_Vp manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                // Show the loaded ad on the current activity, if both are present
                AppOpenManager_Vp.isShowingAd = true;
                Activity activity = manager.currentActivity;
                if (activity != null) {
                    AppOpenAd ad = AppOpenManager_Vp.appOpenAd;
                    if (ad != null) {
                        ad.show(activity);
                    }
                }
                return;
            }
            default:
                // Any mode other than 0 shows only when showAppOpenOnResume is exactly "no". This
                // path needs a current activity and a held ad, because neither is checked for null
                // here.
                if (AdConfig.showAppOpenOnResume.matches("no")) {
                    AppOpenManager_Vp.isShowingAd = true;
                    AppOpenManager_Vp.appOpenAd.show(manager.currentActivity);
                }
                return;
        }
    }
}
