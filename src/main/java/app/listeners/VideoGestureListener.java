/*
 * Turns the player's touch stream into taps and drags. onTouch passes each event first to the
 * activity's scaleDetector and then to handleTouch, which records the down point and classifies a
 * move of more than 100 pixels as horizontal or vertical. It then calls beginGesture once to show
 * the overlay and snapshot the starting levels, and feeds applyGestureDelta on every later move.
 * gestureMode, the down point and the anchor lastX/lastY carry state between events of one touch;
 * they are reset on ACTION_DOWN and when a drag is released.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity;
import com.torrarex.realPlayerMobile.R;

/**
 * Touch handler for the player: taps toggle the controls, vertical drags change volume or
 * brightness, and every event also goes to the pinch zoom detector.
 */
public final class VideoGestureListener implements View.OnTouchListener {
    public final VideoPlayActivity activity;
    /**
     * 0 means no drag has been recognised yet, 1 a horizontal drag and 2 a vertical one. The codes
     * passed to beginGesture and applyGestureDelta are directions: 1 left, 2 right, 3 up, 4 down.
     */
    public int gestureMode;
    /**
     * Point where the drag was recognised. Later deltas are measured from here and it is not
     * updated while dragging, so each delta is cumulative from that point.
     */
    public float lastX;
    public float lastY;
    /**
     * Fixed at 100 by beginGesture, matching the 0 to 100 percent scale used for startBrightness.
     */
    public int maxBrightness;
    public int maxVolume;
    /**
     * Snapshots taken in beginGesture. applyGestureDelta adds the total drag to these values, not
     * to the current level, so the level follows the whole distance dragged.
     */
    public int startBrightness;
    public int startVolume;
    public float downX;
    public float downY;

    public VideoGestureListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    /**
     * Horizontal directions only show the overlay and read no level; vertical ones first capture
     * the current brightness and music stream volume.
     */
    public final void beginGesture(int direction) {
        int brightness;
        int streamMaxVolume;
        VideoPlayActivity videoPlayActivity = VideoPlayActivity.currentActivity;
        if (direction == 1 || direction == 2) {
            activity.centerTextView.setVisibility(View.VISIBLE);
            activity.gestureIcon.setVisibility(View.VISIBLE);
            return;
        }
        this.maxBrightness = 100;
        Window window = activity.window;
        if (window != null) {
            // screenBrightness is a 0 to 1 fraction, so 0.4 becomes 40. With no window,
            // startBrightness keeps its previous value, but applyGestureDelta then adjusts volume
            // instead.
            brightness = (int) (window.getAttributes().screenBrightness * 100.0f);
            startBrightness = brightness;
        }
        // stream 3 is the music stream
        streamMaxVolume = activity.audioManager.getStreamMaxVolume(3);
        maxVolume = streamMaxVolume;
        startVolume = activity.audioManager.getStreamVolume(3);
        activity.gestureIcon.setVisibility(View.VISIBLE);
        activity.centerTextView.setVisibility(View.VISIBLE);
    }

    /**
     * distance is the drag length in pixels; a drag of half the screen height covers the full range.
     * Example: max volume 15, height 1000, drag 250 gives 7 steps.
     */
    public final void applyGestureDelta(int direction, float distance) {
        VideoPlayActivity videoPlayActivity = VideoPlayActivity.currentActivity;
        // A horizontal drag (1 or 2) only shows the overlay, as beginGesture sets it up.
        if (direction == 1 || direction == 2) {
            return;
        }
        // right half of the screen (or no window to adjust) controls volume, left half brightness
        if (this.downX >= activity.screenWidth / 2 || activity.window == null) {
            int maxVolume = this.maxVolume;
            float steps = (distance * ((float) maxVolume)) / (activity.screenHeight / 2.0f);
            // Direction 4 is a downward drag and lowers the level; an upward drag (3) raises it.
            if (direction == 4) {
                steps = -steps;
            }
            int volume = this.startVolume + ((int) steps);
            // Clamped to 0..maxVolume, so dragging past the range only pins the level at an end.
            if (volume < 0) {
                volume = 0;
            } else if (volume > maxVolume) {
                volume = maxVolume;
            }
            String text = "\t" + volume;
            // The icon is set only when empty, and handleTouch clears it on release, so each drag
            // picks the volume or brightness icon at its first step.
            if (activity.gestureIcon.getDrawable() == null) {
                activity.gestureIcon.setImageResource(R.drawable.ic_volumein);
            }
            activity.centerTextView.setText(text);
            activity.audioManager.setStreamVolume(3, volume, 0);
        } else {
            int maxBrightness = this.maxBrightness;
            // Example: with screen height 2000, an upward drag of 300 gives 100*300/1000 = 30
            // steps. Starting from startBrightness 40, the result is 70, applied as
            // screenBrightness 0.7.
            float steps = (((float) maxBrightness) * distance) / (activity.screenHeight / 2.0f);
            if (direction == 4) {
                steps = -steps;
            }
            int newBright = this.startBrightness + ((int) steps);
            if (newBright < 0) {
                newBright = 0;
            } else if (newBright > maxBrightness) {
                newBright = maxBrightness;
            }
            String text = "\t" + newBright;
            if (activity.gestureIcon.getDrawable() == null) {
                activity.gestureIcon.setImageResource(R.drawable.ic_brightness);
            }
            activity.centerTextView.setText(text);
            WindowManager.LayoutParams attributes = activity.window.getAttributes();
            attributes.screenBrightness = ((float) newBright) / 100.0f;
            activity.window.setAttributes(attributes);
            String brightnessVal = String.valueOf(newBright);
            // Saved as a string under playerBrightness in MyPref on every move step; commit writes
            // synchronously before returning.
            SharedPreferences.Editor edit = activity.getSharedPreferences("MyPref", 0).edit();
            edit.putString("playerBrightness", brightnessVal);
            edit.commit();
        }
    }

    public final boolean handleTouch(View view, MotionEvent motionEvent) {
        float x;
        float y;
        float currentTouchX;
        float currentTouchY;
        int action = motionEvent.getActionMasked();
        // A new touch clears gestureMode so that each touch is classified afresh.
        if (action == MotionEvent.ACTION_DOWN) {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            this.gestureMode = 0;
        } else if (action == MotionEvent.ACTION_UP) {
            currentTouchX = motionEvent.getX();
            currentTouchY = motionEvent.getY();
            if (this.gestureMode == 0) {
                // A tap while the more menu is open closes it, restores the five control layouts
                // and resumes playback.
                if (activity.moreMenuLayout.getVisibility() == View.VISIBLE) {
                    activity.moreMenuLayout.setVisibility(View.GONE);
                    activity.leftLayout.setVisibility(View.VISIBLE);
                    activity.rightLayout.setVisibility(View.VISIBLE);
                    activity.toolbarLayout.setVisibility(View.VISIBLE);
                    activity.progressLayout.setVisibility(View.VISIBLE);
                    activity.bottomIconsLayout.setVisibility(View.VISIBLE);
                    activity.player.setPlayWhenReady(true);
                }
                // a tap toggles the controller after a short delay
                if (activity.autoResumeEnabled) {
                    // When autoResumeEnabled is true, task action 2 shows the controller and
                    // clears the system UI flags; otherwise action 1 hides the controller and
                    // re-enters fullscreen. Flipping the flag makes the next tap do the opposite.
                    new Handler().postDelayed(new VideoPlayerDelayedTask(activity, 2), 300L);
                    activity.autoResumeEnabled = false;
                } else {
                    new Handler().postDelayed(new VideoPlayerDelayedTask(activity, 1), 300L);
                    activity.autoResumeEnabled = true;
                }
                return true;
            } else {
                VideoPlayActivity videoPlayActivity = VideoPlayActivity.currentActivity;
                // Clearing the icon lets the next drag set its own icon. Hiding the overlay and
                // resetting the mode end the drag.
                if (activity.gestureIcon.getDrawable() != null) {
                    activity.gestureIcon.setImageDrawable(null);
                }
                activity.gestureIcon.setVisibility(View.GONE);
                activity.centerTextView.setVisibility(View.GONE);
                gestureMode = 0;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Before a drag is recognised, deltas run from the down point; afterwards they run
            // from lastX/lastY. currentTouchX holds the reference Y in both cases.
            if (this.gestureMode == 0) {
                x = motionEvent.getX() - this.downX;
                y = motionEvent.getY();
                currentTouchX = this.downY;
            } else {
                x = motionEvent.getX() - this.lastX;
                y = motionEvent.getY();
                currentTouchX = this.lastY;
            }
            float horizontalDelta = x;
            float verticalDelta = y - currentTouchX;
            // The horizontal test runs first, so a move past 100 pixels on both axes counts as
            // horizontal. Once set, the mode stays for the rest of the touch.
            if (this.gestureMode == 0 && Math.abs(horizontalDelta) > 100.0f) {
                this.gestureMode = 1;
                this.lastX = motionEvent.getX();
                this.lastY = motionEvent.getY();
                if (horizontalDelta > 0.0f) {
                    this.beginGesture(2);
                } else {
                    this.beginGesture(1);
                }
            } else if (this.gestureMode == 0 && Math.abs(verticalDelta) > 100.0f) {
                this.gestureMode = 2;
                this.lastX = motionEvent.getX();
                this.lastY = motionEvent.getY();
                if (verticalDelta > 0.0f) {
                    this.beginGesture(4);
                } else {
                    this.beginGesture(3);
                }
            }
            // A horizontal drag reaches applyGestureDelta but returns there without changing
            // anything. A vertical drag passes its distance as a positive value, with the
            // direction code carrying the sign.
            if (this.gestureMode == 1) {
                if (horizontalDelta > 0.0f) {
                    this.applyGestureDelta(2, horizontalDelta);
                } else {
                    this.applyGestureDelta(1, -horizontalDelta);
                }
            } else if (this.gestureMode == 2) {
                if (verticalDelta > 0.0f) {
                    this.applyGestureDelta(4, verticalDelta);
                } else {
                    this.applyGestureDelta(3, -verticalDelta);
                }
            }
        }
        return true;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        // Every event reaches the scale detector, pinches included, before handleTouch sees it.
        // Returning true keeps the view receiving the move and up events of the stream.
        activity.scaleDetector.onTouchEvent(motionEvent);
        this.handleTouch(v, motionEvent);
        return true;
    }
}
