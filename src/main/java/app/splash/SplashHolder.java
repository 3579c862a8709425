package app.splash;

import android.app.Activity;

/**
 * Carries the splash activity to a SplashStartRunnable posted on the main thread.
 */
public final class SplashHolder {
    public final Activity activity;

    /**
     * The activity is fixed once the holder is created.
     */
    public SplashHolder(Activity activity) {
        this.activity = activity;
    }
}
