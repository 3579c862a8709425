package app.listeners;

import com.google.android.exoplayer2.ui.PlayerView;
import com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity;

public final class VideoPlayerDelayedTask implements Runnable {
    public final int action;
    public final VideoPlayActivity activity;

    /**
     * action picks the work run does: 0, 1, or anything else.
     */
    public VideoPlayerDelayedTask(VideoPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Action 0 only re-enables auto resume and goes fullscreen; it leaves the player
                // view alone.
                this.activity.autoResumeEnabled = true;
                // 4871: immersive sticky fullscreen with hidden navigation
                this.activity.getWindow().getDecorView().setSystemUiVisibility(4871);
                return;
            case 1:
                this.activity.playerView.hideController();
                // Action 1 hides the controller and then re-enters immersive fullscreen.
                this.activity.getWindow().getDecorView().setSystemUiVisibility(4871);
                return;
            default: {
                PlayerView playerView = this.activity.playerView;
                playerView.showController();
                // Any other action shows the controller and then clears every system UI flag,
                // showing the bars.
                this.activity.getWindow().getDecorView().setSystemUiVisibility(0);
                return;
            }
        }
    }
}
