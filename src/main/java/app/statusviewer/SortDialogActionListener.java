/*
 * Handles the video sort dialog's buttons and one bottom-sheet action for VideoListFragment,
 * picked by mode. 0 closes the sort dialog, and 1 stores the staged sortBy and sortOrder under
 * "SORT2" and "SORT_VALUES2" and then sorts again. 2 closes the bottom sheet, and 3 or any other
 * value calls deleteSelectedVideos.
 */
package app.statusviewer;

import android.content.SharedPreferences;
import android.view.View;

import data.PrefsHelper;

public final class SortDialogActionListener implements View.OnClickListener {
    public final VideoListFragment fragment;
    public final int mode;

    public SortDialogActionListener(VideoListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Closes without writing anything to preferences, so the fragment's staged values
                // are not saved.
                this.fragment.sortDialog.dismiss();
                break;
            case 1:
                this.fragment.sortDialog.dismiss();
                PrefsHelper prefs = this.fragment.settings;
                int field = this.fragment.sortBy;
                int order = this.fragment.sortOrder;
                SharedPreferences.Editor editor = prefs.editor;
                // These keys are separate from the folder screen's "SORT1" and "SORT_VALUES1", so
                // each screen keeps its own sort.
                editor.putInt("SORT2", field);
                editor.putInt("SORT_VALUES2", order);
                // commit() writes at once, so sortVideos(), which reads the stored values, sees the
                // new choice.
                editor.commit();
                this.fragment.sortVideos();
                break;
            case 2:
                this.fragment.bottomSheet.dismiss();
                break;
            case 3:
                // Mode 3 and any unknown mode call deleteSelectedVideos.
                VideoListFragment.deleteSelectedVideos(this.fragment);
                break;
            default:
                VideoListFragment.deleteSelectedVideos(this.fragment);
                break;
        }
    }
}
