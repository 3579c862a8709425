package app.listeners;

import com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity;

/**
 * A runnable; its one kind (7) runs after a picture-in-picture change of the player: in the small
 * window the controls are hidden and turned off, back in full screen they are turned on and shown
 * again.
 */
public final class PipControllerRunnable implements Runnable {
    public final Object target;
    public final boolean isPipActive;

    /**
     * kind is not stored; isPipActive is the picture-in-picture state just entered.
     */
    public PipControllerRunnable(int kind, Object target, boolean isPipActive) {
        this.target = target;
        this.isPipActive = isPipActive;
    }

    @Override
    public final void run() {
        VideoPlayActivity activity = (VideoPlayActivity) this.target;
        if (this.isPipActive) {
            // Hidden first, then turned off, so no tap brings the controls back in the small
            // window.
            activity.playerView.hideController();
            activity.playerView.setUseController(false);
        } else {
            // setUseController(true) must come before showController, which does nothing while the
            // controller is off.
            activity.playerView.setUseController(true);
            activity.playerView.showController();
        }
    }
}
