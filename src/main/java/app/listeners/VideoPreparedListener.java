/*
 * Starts playback in WpVideoPlayActivity's video view once its MediaPlayer reports the source
 * prepared, so playing begins only after preparation has finished.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.torrarex.realPlayerMobile.AllActivity.WpVideoPlayActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final WpVideoPlayActivity activity;

    public VideoPreparedListener(WpVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.activity.videoView.start();
    }
}
