/*
 * Keeps FolderFragment.sortOrder in step with a pair of buttons by storing the number of the
 * chosen button on each click. SortApplyListener later saves the value under "SORT_VALUES1" and
 * re-sorts; until then nothing is persisted.
 */
package app.statusviewer;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * Two-button counterpart of FolderSortFieldListener for FolderFragment.sortOrder. Both buttons are
 * always set, so one stays checked.
 */
public final class FolderSortOrderListener implements View.OnClickListener {
    /**
     * Actions 0 and 1 select radioButton1 and sortOrder 1; action 2 and any other value select
     * radioButton2 and sortOrder 2.
     */
    public final int action;
    public final FolderFragment folderFragment;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;

    // Checks one of the two order buttons and records the matching sort order.
    @Override
    public final void onClick(View view) {
        FolderFragment folderFragment = this.folderFragment;
        CompoundButton radioButton2 = this.radioButton2;
        CompoundButton radioButton1 = this.radioButton1;
        switch (action) {
            case 0:
                radioButton1.setChecked(true);
                radioButton2.setChecked(false);
                folderFragment.sortOrder = 1;
                return;
            case 1:
                radioButton1.setChecked(true);
                radioButton2.setChecked(false);
                folderFragment.sortOrder = 1;
                return;
            case 2:
                // For example, action 5 falls to the default branch and stores 2, like action 2.
                radioButton1.setChecked(false);
                radioButton2.setChecked(true);
                folderFragment.sortOrder = 2;
                return;
            default:
                radioButton1.setChecked(false);
                radioButton2.setChecked(true);
                folderFragment.sortOrder = 2;
                return;
        }
    }

    /**
     * The clicked view is not consulted; only the action given here decides the outcome.
     */
    public FolderSortOrderListener(FolderFragment folderFragment, RadioButton radioButton1, RadioButton radioButton2, int action) {
        this.action = action;
        this.folderFragment = folderFragment;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
    }
}
