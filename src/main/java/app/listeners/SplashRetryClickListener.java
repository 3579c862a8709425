/*
 * Both indexes close the splash screen's no-internet dialog and then clear dialogDismissed. That
 * is the flag SplashDismissListener tests, so its network check is not skipped.
 */
package app.listeners;

import android.view.View;

import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

public final class SplashRetryClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final Splash_activity splashActivity;

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                this.splashActivity.dismissNoInternetDialog();
                this.splashActivity.dialogDismissed = false;
                return;
            default:
                this.splashActivity.dismissNoInternetDialog();
                this.splashActivity.dialogDismissed = false;
                return;
        }
    }

    public SplashRetryClickListener(Splash_activity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.splashActivity = activity;
    }
}
