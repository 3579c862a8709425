/*
 * Implements the player screen's buttons through a single listener class whose `mode` picks the
 * action. Some modes close the more-menu, bring back the controls and resume playback. Others read
 * the static speed index, convert it to a playback speed, apply and save it, and refresh the speed
 * display. The remaining modes set the video resize mode and then move the scaling button on to
 * the next listener held by the activity, giving a fit → full screen → zoom → fit cycle.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity;
import com.torrarex.realPlayerMobile.R;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final VideoPlayActivity activity;
    /**
     * Chooses the branch in onClick; any value not listed falls to the fit scaling mode.
     */
    public final int mode;

    // Player control clicks
    public PlayerControlClickListener(VideoPlayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        float speed;
        switch (this.mode) {
            // Hide more menu and show all controls
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 7:
            case 8:
            case 9:
                activity.moreMenuLayout.setVisibility(View.GONE);        // Hide more menu
                activity.leftLayout.setVisibility(View.VISIBLE);         // Show left controls
                activity.rightLayout.setVisibility(View.VISIBLE);        // Show right controls
                activity.toolbarLayout.setVisibility(View.VISIBLE);      // Show toolbar
                activity.progressLayout.setVisibility(View.VISIBLE);     // Show progress bar
                activity.bottomIconsLayout.setVisibility(View.VISIBLE);  // Show bottom icons
                // Resumes playback and clears autoResumeEnabled in the same step.
                activity.player.setPlayWhenReady(true);
                activity.autoResumeEnabled = false;
                break;

            // Speed selection
            case 5:
            case 10: {
                // Common speed option logic
                activity.speedDialog.dismiss();
                // speedIndex is static and must already hold the choice: 1→0.5x, 2→1.0x, 3→1.25x,
                // 4→1.5x, 5→2.0x, and any other index keeps the current playbackSpeed. For
                // example, index 4 yields PlaybackParameters(1.5).
                int index = VideoPlayActivity.speedIndex;

                if (index == 2) speed = 1.0F;
                else if (index == 1) speed = 0.5F;
                else if (index == 3) speed = 1.25F;
                else if (index == 4) speed = 1.5F;
                else if (index == 5) speed = 2.0F;
                else speed = activity.playbackSpeed;

                activity.playbackSpeed = speed;
                activity.playbackParameters = new PlaybackParameters(activity.playbackSpeed);
                activity.player.setPlaybackParameters(activity.playbackParameters);
                // Saves the index rather than the float speed, then calls loadPlaybackSpeed after
                // the save.
                activity.settingsHelper.saveSpeed(VideoPlayActivity.speedIndex);
                activity.loadPlaybackSpeed();
                break;
            }

            // Speed selection, dismissing the dialog a second time
            case 6: {
                // Common speed option logic
                activity.speedDialog.dismiss();
                // Same index-to-speed mapping as cases 5 and 10.
                int index = VideoPlayActivity.speedIndex;

                if (index == 2) speed = 1.0F;
                else if (index == 1) speed = 0.5F;
                else if (index == 3) speed = 1.25F;
                else if (index == 4) speed = 1.5F;
                else if (index == 5) speed = 2.0F;
                else speed = activity.playbackSpeed;

                activity.playbackSpeed = speed;

                activity.speedDialog.dismiss();
                activity.playbackParameters = new PlaybackParameters(activity.playbackSpeed);
                activity.player.setPlaybackParameters(activity.playbackParameters);

                // Saves the index rather than the float speed.
                activity.settingsHelper.saveSpeed(VideoPlayActivity.speedIndex);

                activity.loadPlaybackSpeed();

                break;
            }

            // Speed selection, dismissing the dialog a second time
            case 11: {
                activity.speedDialog.dismiss();
                // Same index-to-speed mapping and steps as case 6.
                int index = VideoPlayActivity.speedIndex;

                if (index == 2) speed = 1.0F;
                else if (index == 1) speed = 0.5F;
                else if (index == 3) speed = 1.25F;
                else if (index == 4) speed = 1.5F;
                else if (index == 5) speed = 2.0F;
                else speed = activity.playbackSpeed;

                activity.playbackSpeed = speed;

                activity.speedDialog.dismiss();
                activity.playbackParameters = new PlaybackParameters(activity.playbackSpeed);
                activity.player.setPlaybackParameters(activity.playbackParameters);

                activity.settingsHelper.saveSpeed(VideoPlayActivity.speedIndex);

                activity.loadPlaybackSpeed();

                break;
            }

            // Resize mode 3 is the fill mode of ExoPlayer's AspectRatioFrameLayout, which
            // stretches the video to the view's bounds and ignores its aspect ratio.
            case 12: {
                // Full screen
                activity.playerView.setResizeMode(3);

                // Push video scaling mode 1 to the player
                SimpleExoPlayer player = activity.player;
                // The player's scaling mode is scale-to-fit in all three scaling branches; only
                // the view's resize mode differs between them.
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);

                // The icon and toast name the mode just applied, then the button is handed to
                // zoomListener, so the next tap moves on to zoom.
                activity.scalingButton.setImageResource(R.drawable.fullscreen);

                // Show toast message
                Toast.makeText(activity, R.string.Full_Screen, Toast.LENGTH_SHORT).show();

                // Set next listener in cycle
                activity.scalingButton.setOnClickListener(activity.zoomListener);
                break;
            }

            // Resize mode 4 is zoom: the video keeps its aspect ratio and fills the view, cropping
            // any overflow. The button is then handed to fitListener.
            case 13: {
                // Zoom
                activity.playerView.setResizeMode(4);

                // Push video scaling mode 1 to the player
                SimpleExoPlayer player = activity.player;
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);

                activity.scalingButton.setImageResource(R.drawable.zoom);

                Toast.makeText(activity, R.string.Zoom__, Toast.LENGTH_SHORT).show();
                activity.scalingButton.setOnClickListener(activity.fitListener);
                break;
            }

            // Resize mode 0 is fit, showing the whole frame inside the view. The button is then
            // handed to fullScreenListener, which closes the fit → full screen → zoom cycle.
            default: {
                // Fit
                activity.playerView.setResizeMode(0);

                // Push video scaling mode 1 to the player
                SimpleExoPlayer player = activity.player;
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);

                activity.scalingButton.setImageResource(R.drawable.fit);

                Toast.makeText(activity, R.string.Fit__, Toast.LENGTH_SHORT).show();
                activity.scalingButton.setOnClickListener(activity.fullScreenListener);
                break;
            }
        }
    }
}
