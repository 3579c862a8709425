/*
 * Dismiss callback that TrackSelectionDialog forwards to after closing; it holds a
 * VideoPlayActivity and a dismissType code, and its onDismiss only reads the static
 * VideoPlayActivity.currentActivity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity;

public final class VideoPlayDismissListener implements DialogInterface.OnDismissListener {

  public final int dismissType;
  public final VideoPlayActivity activity;

  public VideoPlayDismissListener(VideoPlayActivity activity, int dismissType) {
    this.dismissType = dismissType;
    this.activity = activity;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    VideoPlayActivity currentActivity = VideoPlayActivity.currentActivity;
  }
}
