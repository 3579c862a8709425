/*
 * Reacts to the splash screen's dialog being dismissed. It always logs an analytics event. Then,
 * unless the activity's dialogDismissed flag is set, it either starts ad loading and launch when
 * the network is available, or schedules a delayed task on the activity's handler.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Handler;

import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

import analytics.Analytics;
import tasks.DelayedTask;

import java.util.Objects;

public final class SplashDismissListener implements DialogInterface.OnDismissListener {
    public final Splash_activity splashActivity;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Handler handler = Splash_activity.splashHandler;
        Splash_activity activity = this.splashActivity;
        boolean dismissed = activity.dialogDismissed;
        Analytics.logEvent(MainApplication.instance, "Internet_dialog_dismiss");
        // A true dialogDismissed skips both paths, so only the analytics event is logged.
        if (!activity.dialogDismissed) {
            activity.dialogDismissed = false;
            if (Splash_activity.isNetworkAvailable(activity)) {
                activity.loadAdsThenLaunch(activity.adTimeout);
            } else {
                Objects.toString(activity.delayHandler);
                Objects.toString(activity.launchRunnable);
                // The handler and runnable are created once and kept on the activity, so repeated
                // dismissals post the same runnable again after 3000 ms. A no-argument Handler
                // uses the calling thread's looper.
                if (activity.delayHandler == null || activity.launchRunnable == null) {
                    activity.delayHandler = new Handler();
                    activity.launchRunnable = new DelayedTask(6, this);
                }
                // Check the connection again after a short delay
                activity.delayHandler.postDelayed(activity.launchRunnable, 3000L);
            }
        }
    }

    public SplashDismissListener(Splash_activity activity) {
        this.splashActivity = activity;
    }
}
