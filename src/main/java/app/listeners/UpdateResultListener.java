package app.listeners;

import android.content.IntentSender;
import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

/**
 * Handles the result of an update check; the mode given at construction picks which branch runs,
 * and any value other than 0 takes the default branch.
 */
public final class UpdateResultListener implements OnSuccessListener {
    public final int mode;
    public final MainActivity activity;

    public UpdateResultListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (mode) {
            case 0:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                ViewPager pager = MainActivity.viewPager;
                // Only availability value 3 starts the flow here, using UpdateOptions(1, false)
                // and the activity's request code.
                if (appUpdateInfo.updateAvailability() == 3) {
                    try {
                        this.activity.appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                activity,
                                AppUpdateOptions.defaultOptions(1),
                                this.activity.updateRequestCode);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                // This check runs whether or not the flow above started, so both steps can happen
                // on one result.
                if (appUpdateInfo.installStatus() == 11) {
                    this.activity.showUpdateSnackbar();
                }
                Handler handler = Splash_activity.splashHandler;
                break;

            default:
                AppUpdateInfo appUpdateInfo_ = (AppUpdateInfo) obj;
                ViewPager pager1 = MainActivity.viewPager;
                if (appUpdateInfo_.updateAvailability() == 2) {
                    // Only start the flow when the update type is allowed
                    if (appUpdateInfo_.isUpdateTypeAllowed(0)) {
                        try {
                            Handler handler1 = Splash_activity.splashHandler;
                            this.activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo_, activity,
                                    AppUpdateOptions.newBuilder(0).setAllowAssetPackDeletion(true).build(),
                                    this.activity.updateRequestCode);
                        } catch (IntentSender.SendIntentException e_) {
                            Handler handler2 = Splash_activity.splashHandler;
                            e_.toString();
                            e_.printStackTrace();
                        }
                    }
                }
                break;
        }
    }
}
