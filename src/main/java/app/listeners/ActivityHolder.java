package app.listeners;

import com.torrarex.realPlayerMobile.AllActivity.MainActivity;

import app.callbacks.StateCallback;

/**
 * Holds a MainActivity reference for the StateCallback it implements.
 */
public final class ActivityHolder implements StateCallback {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
