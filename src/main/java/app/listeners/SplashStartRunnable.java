/*
 * Runnable that acts on the splash screen through a SplashHolder, whose activity must be a
 * Splash_activity. Index 0 closes the no-internet dialog and clears dialogDismissed, as
 * SplashRetryClickListener does. Any other index shows that dialog.
 */
package app.listeners;

import android.os.Handler;

import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

import app.splash.SplashHolder;

public final class SplashStartRunnable implements Runnable {

    public final int caseIndex;
    public final SplashHolder splashHolder;

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                ((Splash_activity) this.splashHolder.activity).dismissNoInternetDialog();
                ((Splash_activity) this.splashHolder.activity).dialogDismissed = false;
                return;
            default:
                Handler handler = Splash_activity.splashHandler;
                ((Splash_activity) this.splashHolder.activity).showNoInternetDialog();
                return;
        }
    }

    public SplashStartRunnable(SplashHolder holder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.splashHolder = holder;
    }
}
