/*
 * Reacts to a successful app update lookup for MainActivity through the Play Core in-app update
 * API. The mode given at construction decides what happens. Mode 0 resumes an immediate update
 * already in progress and shows the restart snackbar once a download has finished. Any other mode
 * starts a flexible update when one is available and allowed. Both paths start the flow through
 * the activity's appUpdateManager with its updateRequestCode, so the outcome returns to the
 * activity under that code.
 */
package app.listeners;

import android.content.IntentSender;
import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * A raw OnSuccessListener whose result is cast to AppUpdateInfo; it must be registered on a task
 * that yields one, or the cast throws ClassCastException.
 */
public final class UpdateResultListener implements OnSuccessListener {
    public final int mode;
    public final MainActivity activity;

    public UpdateResultListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (mode) {
            case 0:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
                ViewPager pager = MainActivity.viewPager;
                // Only an update already in progress starts the flow here, as an immediate update,
                // with the activity's request code.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        this.activity.appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                activity,
                                AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
                                this.activity.updateRequestCode);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                // This check runs whether or not the flow above started, so an update that has
                // finished downloading still gets the restart snackbar.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    this.activity.showUpdateSnackbar();
                }
                Handler handler = Splash_activity.splashHandler;
                break;

            default:
                AppUpdateInfo updateInfo = (AppUpdateInfo) result;
                ViewPager pager1 = MainActivity.viewPager;
                // Both conditions must hold; an available update that does not allow the flexible
                // type is ignored here.
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // Only start the flow when the update type is allowed
                    if (updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        try {
                            Handler handler1 = Splash_activity.splashHandler;
                            this.activity.appUpdateManager.startUpdateFlowForResult(updateInfo, activity,
                                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).setAllowAssetPackDeletion(true).build(),
                                    this.activity.updateRequestCode);
                        } catch (IntentSender.SendIntentException e) {
                            Handler handler2 = Splash_activity.splashHandler;
                            e.toString();
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }
}
