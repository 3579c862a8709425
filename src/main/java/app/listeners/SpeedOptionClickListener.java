/*
 * Handles taps on one of five playback speed radio buttons. Each listener is built with an index,
 * and onClick checks exactly one button, unchecks the other four, stores the matching speed in the
 * activity's playbackSpeed and records a 1-based position in the static
 * VideoPlayActivity.speedIndex. Indexes 0 to 4 map to 0.5, 1.0, 1.25, 1.5 and 2.0, indexes 5 to 8
 * repeat the mapping of 0 to 3, and every other value selects 2.0. Only these fields are written;
 * the player itself is not called here.
 */
package app.listeners;

import android.view.View;
import android.widget.RadioButton;

import com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity;

public final class SpeedOptionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a given listener always applies the same speed.
     */
    public final int index;
    /**
     * Receives playbackSpeed. speedIndex, by contrast, is static and therefore shared by every
     * VideoPlayActivity instance.
     */
    public final VideoPlayActivity activity;
    public final RadioButton speed05Button;
    public final RadioButton speed10Button;
    public final RadioButton speed125Button;
    public final RadioButton speed15Button;
    public final RadioButton speed20Button;

    /**
     * Buttons are passed in ascending speed order (0.5, 1.0, 1.25, 1.5, 2.0); index selects which of
     * them becomes checked.
     */
    public SpeedOptionClickListener(VideoPlayActivity activity, RadioButton speed05Button, RadioButton speed10Button, RadioButton speed125Button, RadioButton speed15Button, RadioButton speed20Button, int index) {
        this.index = index;
        this.activity = activity;
        this.speed05Button = speed05Button;
        this.speed10Button = speed10Button;
        this.speed125Button = speed125Button;
        this.speed15Button = speed15Button;
        this.speed20Button = speed20Button;
    }

    @Override
    public final void onClick(View view) {
        // speedIndex is always one more than the chosen button's position in ascending order,
        // running from 1 for 0.5 to 5 for 2.0. For example, index 3 checks the 1.5 button and
        // stores 4.
        switch (this.index) {
            case 0:
                // The other four buttons are unchecked explicitly in every branch, so only one
                // ever shows checked after a click, whatever grouping the layout uses.
                this.speed05Button.setChecked(true);
                this.speed10Button.setChecked(false);
                this.speed125Button.setChecked(false);
                this.speed15Button.setChecked(false);
                this.speed20Button.setChecked(false);
                this.activity.playbackSpeed = 0.5f;
                VideoPlayActivity.speedIndex = 1;
                return;
            case 1:
                this.speed05Button.setChecked(false);
                this.speed10Button.setChecked(true);
                this.speed125Button.setChecked(false);
                this.speed15Button.setChecked(false);
                this.speed20Button.setChecked(false);
                this.activity.playbackSpeed = 1.0f;
                VideoPlayActivity.speedIndex = 2;
                return;
            case 2:
                this.speed05Button.setChecked(false);
                this.speed10Button.setChecked(false);
                this.speed125Button.setChecked(true);
                this.speed15Button.setChecked(false);
                this.speed20Button.setChecked(false);
                this.activity.playbackSpeed = 1.25f;
                VideoPlayActivity.speedIndex = 3;
                return;
            case 3:
                this.speed05Button.setChecked(false);
                this.speed10Button.setChecked(false);
                this.speed125Button.setChecked(false);
                this.speed15Button.setChecked(true);
                this.speed20Button.setChecked(false);
                this.activity.playbackSpeed = 1.5f;
                VideoPlayActivity.speedIndex = 4;
                return;
            case 4:
                this.speed05Button.setChecked(false);
                this.speed10Button.setChecked(false);
                this.speed125Button.setChecked(false);
                this.speed15Button.setChecked(false);
                this.speed20Button.setChecked(true);
                this.activity.playbackSpeed = 2.0f;
                VideoPlayActivity.speedIndex = 5;
                return;
            // Indexes 5 to 8 behave like the index minus 5. For example, index 7 checks the 1.25
            // button, sets playbackSpeed to 1.25 and sets speedIndex to 3.
            case 5:
                this.speed05Button.setChecked(true);
                this.speed10Button.setChecked(false);
                this.speed125Button.setChecked(false);
                this.speed15Button.setChecked(false);
                this.speed20Button.setChecked(false);
                this.activity.playbackSpeed = 0.5f;
                VideoPlayActivity.speedIndex = 1;
                return;
            case 6:
                this.speed05Button.setChecked(false);
                this.speed10Button.setChecked(true);
                this.speed125Button.setChecked(false);
                this.speed15Button.setChecked(false);
                this.speed20Button.setChecked(false);
                this.activity.playbackSpeed = 1.0f;
                VideoPlayActivity.speedIndex = 2;
                return;
            case 7:
                this.speed05Button.setChecked(false);
                this.speed10Button.setChecked(false);
                this.speed125Button.setChecked(true);
                this.speed15Button.setChecked(false);
                this.speed20Button.setChecked(false);
                this.activity.playbackSpeed = 1.25f;
                VideoPlayActivity.speedIndex = 3;
                return;
            case 8:
                this.speed05Button.setChecked(false);
                this.speed10Button.setChecked(false);
                this.speed125Button.setChecked(false);
                this.speed15Button.setChecked(true);
                this.speed20Button.setChecked(false);
                this.activity.playbackSpeed = 1.5f;
                VideoPlayActivity.speedIndex = 4;
                return;
            // Reached by 9 and by any index outside 0 to 8, negatives included. All of these check
            // the 2.0 button and set speedIndex to 5.
            default:
                this.speed05Button.setChecked(false);
                this.speed10Button.setChecked(false);
                this.speed125Button.setChecked(false);
                this.speed15Button.setChecked(false);
                this.speed20Button.setChecked(true);
                this.activity.playbackSpeed = 2.0f;
                VideoPlayActivity.speedIndex = 5;
                return;
        }
    }
}
