package com.bumptech.glide.manager;

import com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity;

/**
 * A runnable; its one kind (7) runs after a picture-in-picture change of the player: in the small
 * window the controls are hidden and turned off, back in full screen they are turned on and shown
 * again.
 */
public final class q_2 implements Runnable {
    public final Object target;
    public final boolean flag;

    public q_2(int kind, Object target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        VideoPlayActivity activity = (VideoPlayActivity) this.target;
        if (this.flag) {
            activity.playerView.hideController();
            activity.playerView.setUseController(false);
        } else {
            activity.playerView.setUseController(true);
            activity.playerView.showController();
        }
    }
}
