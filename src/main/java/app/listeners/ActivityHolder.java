package app.listeners;

import com.torrarex.realPlayerMobile.AllActivity.MainActivity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Holds a MainActivity reference for the InstallStateUpdatedListener it implements.
 */
public final class ActivityHolder implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * An update that has finished downloading shows the RESTART snackbar,
     * whose action installs it.
     */
    @Override
    public final void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            this.activity.showUpdateSnackbar();
        }
    }
}
