/*
 * Keeps the ascending and descending radios of the folder sort sheet mutually exclusive, and
 * stores the choice in the activity's sortOrder. FolderActionClickListener saves that value when
 * OK is pressed.
 */
package app.listeners;

import android.view.View;
import android.widget.RadioButton;

import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;

public final class SortOrderClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final FolderGetVideoActivity activity;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;

    @Override
    public final void onClick(View view) {
        // Indexes 0 and 1 (row and radio) check the first radio, ascending, as sortOrder 1. Index
        // 2 and any other index check the second radio, descending, as sortOrder 2.
        switch (this.caseIndex) {
            case 0:
                this.firstRadio.setChecked(true);
                this.secondRadio.setChecked(false);
                this.activity.sortOrder = 1;
                return;
            case 1:
                this.firstRadio.setChecked(true);
                this.secondRadio.setChecked(false);
                this.activity.sortOrder = 1;
                return;
            case 2:
                this.firstRadio.setChecked(false);
                this.secondRadio.setChecked(true);
                this.activity.sortOrder = 2;
                return;
            default:
                this.firstRadio.setChecked(false);
                this.secondRadio.setChecked(true);
                this.activity.sortOrder = 2;
                return;
        }
    }

    public SortOrderClickListener(FolderGetVideoActivity activity, RadioButton firstRadio, RadioButton secondRadio, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }
}
