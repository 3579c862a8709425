/*
 * Reacts to the player controls showing or hiding: when they hide, it schedules a
 * VideoPlayerDelayedTask for the held activity to run 300 ms later.
 */
package app.listeners;

import android.os.Handler;

import com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class ControlsVisibilityListener implements PlayerControlView.VisibilityListener {

  public final VideoPlayActivity activity;

  public ControlsVisibilityListener(VideoPlayActivity activity) {
    this.activity = activity;
  }


  @Override
  public void onVisibilityChange(int visibility) {
    VideoPlayActivity activity1 = VideoPlayActivity.currentActivity;
    VideoPlayActivity activity = this.activity;
    // 0 is View.VISIBLE, so shown controls take this empty branch, and only hidden ones (for
    // example View.GONE, 8) reach the delayed task.
    if (visibility == 0) {



    } else {
      new Handler().postDelayed(new VideoPlayerDelayedTask(activity,0), 300L);
    }
  }
  
}
