/*
 * Stages the sort direction in the video sort dialog. Modes 0 and 1 check the ascending button and
 * set the fragment's sortOrder to 1; mode 2 and any other value check descending and set it to 2.
 * The choice stays only in the fragment until SortDialogActionListener mode 1 saves it.
 */
package app.statusviewer;

import android.view.View;
import android.widget.RadioButton;

public final class SortOrderClickListener implements View.OnClickListener {
    public final VideoListFragment fragment;
    public final RadioButton ascendingButton;
    public final RadioButton descendingButton;
    public final int mode;

    public SortOrderClickListener(VideoListFragment fragment, RadioButton ascendingButton,
                                  RadioButton descendingButton, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.ascendingButton = ascendingButton;
        this.descendingButton = descendingButton;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Both buttons are set on every click, so only one of them stays checked.
                ascendingButton.setChecked(true);
                descendingButton.setChecked(false);
                fragment.sortOrder = 1;
                break;
            case 1:
                ascendingButton.setChecked(true);
                descendingButton.setChecked(false);
                fragment.sortOrder = 1;
                break;
            case 2:
                ascendingButton.setChecked(false);
                descendingButton.setChecked(true);
                fragment.sortOrder = 2;
                break;
            default:
                ascendingButton.setChecked(false);
                descendingButton.setChecked(true);
                fragment.sortOrder = 2;
                break;
        }
    }
}
