/*
 * Shows the splash app-open ad held in SplashOpenAds on the given activity, raising isShowingAd
 * first. Both modes take the same path, and a held ad is required because it is not checked for
 * null.
 */
package ads.callbacks;

import android.app.Activity;
import android.os.Handler;

import com.torrarex.realPlayerMobile.Adds.SplashOpenAds;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

public final class SplashShowRunnable implements Runnable {

    public final int mode;
    public final Activity activity;

    public SplashShowRunnable(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                Handler handler = Splash_activity.splashHandler;
                SplashOpenAds.isShowingAd = true;
                SplashOpenAds.appOpenAd.show(activity);
                return;
            }
            default:
                SplashOpenAds.isShowingAd = true;
                SplashOpenAds.appOpenAd.show(activity);
                return;
        }
    }
}
