/*
 * Click handler for a four-button choice of sort field. Each click stores the number of the chosen
 * button in FolderFragment.sortField and nothing more. Nothing is saved or sorted here:
 * SortApplyListener later writes sortField to preferences under "SORT1" and calls sortList. Its
 * cancel action only dismisses the dialog, so the in-memory sortField stays as last clicked.
 */
package app.statusviewer;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public final class FolderSortFieldListener implements View.OnClickListener {
    /**
     * Several actions share a result: 5 and 6 pick button 1, 0 and any unlisted value pick button
     * 2, 1 and 2 pick button 3, and 3 and 4 pick button 4.
     */
    public final int action;
    public final FolderFragment folderFragment;
    /**
     * Button numbers match the stored sortField values: checking radioButton1 stores 1, and so on
     * up to radioButton4, which stores 4.
     */
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    public final RadioButton radioButton4;

    // Checks one of the four sort buttons and records the matching sort field.
    @Override
    public final void onClick(View view) {
        FolderFragment folderFragment = this.folderFragment;
        CompoundButton radioButton4 = this.radioButton4;
        CompoundButton radioButton3 = this.radioButton3;
        CompoundButton radioButton2 = this.radioButton2;
        CompoundButton radioButton1 = this.radioButton1;
        switch (action) {
            case 0:
                // All four buttons are set on every click, so exactly one ends up checked whatever
                // their earlier state.
                radioButton1.setChecked(false);
                radioButton2.setChecked(true);
                radioButton3.setChecked(false);
                radioButton4.setChecked(false);
                folderFragment.sortField = 2;
                return;
            case 1:
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
                radioButton3.setChecked(true);
                radioButton4.setChecked(false);
                folderFragment.sortField = 3;
                return;
            case 2:
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
                radioButton3.setChecked(true);
                radioButton4.setChecked(false);
                folderFragment.sortField = 3;
                return;
            case 3:
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
                radioButton3.setChecked(false);
                // For example, action 3 checks radioButton4 and sets sortField to 4.
                radioButton4.setChecked(true);
                folderFragment.sortField = 4;
                return;
            case 4:
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
                radioButton3.setChecked(false);
                radioButton4.setChecked(true);
                folderFragment.sortField = 4;
                return;
            case 5:
                radioButton1.setChecked(true);
                radioButton2.setChecked(false);
                radioButton3.setChecked(false);
                radioButton4.setChecked(false);
                folderFragment.sortField = 1;
                return;
            case 6:
                radioButton1.setChecked(true);
                radioButton2.setChecked(false);
                radioButton3.setChecked(false);
                radioButton4.setChecked(false);
                folderFragment.sortField = 1;
                return;
            default:
                radioButton1.setChecked(false);
                radioButton2.setChecked(true);
                radioButton3.setChecked(false);
                radioButton4.setChecked(false);
                folderFragment.sortField = 2;
                return;
        }
    }

    /**
     * onClick ignores its view argument; the outcome depends only on the action given here.
     */
    public FolderSortFieldListener(FolderFragment folderFragment, RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, int action) {
        this.action = action;
        this.folderFragment = folderFragment;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
    }
}
