package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity;

/**
 * A receiver; its one kind (14) is the player's local "RECEIVER_STOP_VIDEO" receiver: it stops
 * playback by pausing the player.
 */
public final class StopVideoReceiver extends BroadcastReceiver {
    /**
     * Must be a VideoPlayActivity, or onReceive throws ClassCastException.
     */
    public final Object target;

    public StopVideoReceiver(int kind, Object target) {
        this.target = target;
    }

    /**
     * The broadcast's context and extras are ignored; every delivery pauses.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        ((VideoPlayActivity) this.target).pausePlayback();
    }
}
