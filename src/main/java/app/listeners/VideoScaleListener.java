/*
 * Handles pinch zoom on the player. Each scale step multiplies the activity's zoomScale by the
 * detector's incremental factor, clamps it to 0.5..6.0, applies it to zoomLayout and shows the
 * percentage while hiding the brightness and volume overlays. onScaleEnd hides the label but keeps
 * the scale.
 */
package app.listeners;

import android.view.ScaleGestureDetector;
import android.view.View;

import com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity;

public final class VideoScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final VideoPlayActivity activity;

    public VideoScaleListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        activity.zoomScale *= scaleGestureDetector.getScaleFactor();
        // Example: 5.5 times a factor of 1.2 gives 6.6, which is clamped to 6.0 and shown as 600%.
        activity.zoomScale = Math.max(0.5f, Math.min(activity.zoomScale, 6.0f));
        activity.zoomLayout.setScaleX(activity.zoomScale);
        activity.zoomLayout.setScaleY(activity.zoomScale);
        int scaleVal = (int) (activity.zoomScale * 100.0f);
        activity.zoomText.setText(" " + scaleVal + "%");
        activity.zoomContainer.setVisibility(View.VISIBLE);
        activity.brightnessTextContainer.setVisibility(View.GONE);
        activity.volumeTextContainer.setVisibility(View.GONE);
        activity.brightnessBarContainer.setVisibility(View.GONE);
        activity.volumeBarContainer.setVisibility(View.GONE);
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        activity.zoomContainer.setVisibility(View.GONE);
        super.onScaleEnd(scaleGestureDetector);
    }
}
