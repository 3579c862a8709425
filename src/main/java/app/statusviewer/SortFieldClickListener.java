/*
 * Stages a sort field in the video sort dialog. Each click checks one of the four radio buttons,
 * unchecks the other three and writes the matching value to the fragment's sortBy. Nothing is
 * saved here; SortDialogActionListener mode 1 later writes sortBy to preferences and sorts again.
 * Modes come in pairs with the same effect: 0 and 1 choose date (2), 2 and 3 size (3), 4 and 5
 * length (4), and 6 or any other value name (1).
 */
package app.statusviewer;

import android.view.View;
import android.widget.RadioButton;

public final class SortFieldClickListener implements View.OnClickListener {
    public final VideoListFragment fragment;
    public final int mode;
    public final RadioButton nameButton;
    public final RadioButton dateButton;
    public final RadioButton sizeButton;
    public final RadioButton lengthButton;

    public SortFieldClickListener(VideoListFragment fragment, RadioButton nameButton,
                                  RadioButton dateButton, RadioButton sizeButton,
                                  RadioButton lengthButton, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.nameButton = nameButton;
        this.dateButton = dateButton;
        this.sizeButton = sizeButton;
        this.lengthButton = lengthButton;
    }

    @Override
    public void onClick(View view) {
        VideoListFragment videoListFragment = this.fragment;

        switch (this.mode) {
            case 0:
                // All four buttons are set on every click, so exactly one stays checked whichever
                // one was checked before.
                nameButton.setChecked(false);
                dateButton.setChecked(true);
                sizeButton.setChecked(false);
                lengthButton.setChecked(false);
                videoListFragment.sortBy = 2;
                break;
            case 1:
                nameButton.setChecked(false);
                dateButton.setChecked(true);
                sizeButton.setChecked(false);
                lengthButton.setChecked(false);
                videoListFragment.sortBy = 2;
                break;
            case 2:
                nameButton.setChecked(false);
                dateButton.setChecked(false);
                sizeButton.setChecked(true);
                lengthButton.setChecked(false);
                videoListFragment.sortBy = 3;
                break;
            case 3:
                nameButton.setChecked(false);
                dateButton.setChecked(false);
                sizeButton.setChecked(true);
                lengthButton.setChecked(false);
                videoListFragment.sortBy = 3;
                break;
            case 4:
                nameButton.setChecked(false);
                dateButton.setChecked(false);
                sizeButton.setChecked(false);
                lengthButton.setChecked(true);
                videoListFragment.sortBy = 4;
                break;
            case 5:
                nameButton.setChecked(false);
                dateButton.setChecked(false);
                sizeButton.setChecked(false);
                lengthButton.setChecked(true);
                videoListFragment.sortBy = 4;
                break;
            case 6:
                nameButton.setChecked(true);
                dateButton.setChecked(false);
                sizeButton.setChecked(false);
                lengthButton.setChecked(false);
                videoListFragment.sortBy = 1;
                break;
            // Mode 7 and any unknown mode land here and choose name, just as mode 6 does.
            default:
                nameButton.setChecked(true);
                dateButton.setChecked(false);
                sizeButton.setChecked(false);
                lengthButton.setChecked(false);
                videoListFragment.sortBy = 1;
                break;
        }
    }
}
