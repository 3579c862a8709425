package app.listeners;

import com.torrarex.realPlayerMobile.AllActivity.MainActivity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Holds a MainActivity reference for the StateCallback it implements.
 */
public final class ActivityHolder implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * An update that has finished downloading (install status 11) shows the RESTART snackbar,
     * whose action installs it.
     */
    @Override
    public final void onStateUpdate(InstallState state) {
        if (state.installStatus() == 11) {
            this.activity.showUpdateSnackbar();
        }
    }
}
