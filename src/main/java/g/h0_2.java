package g;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity;

/**
 * Receivers merged under one class; kind picks the work. Kind 14 is the player's local
 * "RECEIVER_STOP_VIDEO" receiver: it stops playback by pausing the player.
 */
public final class h0_2 extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public h0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 14:
                ((VideoPlayActivity) this.target).pausePlayback();
                return;
        }
    }
}
