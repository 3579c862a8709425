/*
 * Handles the two buttons of the sort dialog. Action 0 only dismisses FolderFragment.sortDialog.
 * Any other action also saves the pending sortField and sortOrder and sorts the shared
 * FolderFragment.folderList. It then rebuilds the adapter and layout manager as FolderLoadTask
 * does, except for the listener given to FolderAdapter.
 */
package app.statusviewer;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.FolderAdapter;
import app.core.ActionDelegate;

import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

import callbacks.DeleteRequestListener;

import data.PrefsHelper;

import java.util.ArrayList;

public final class SortApplyListener implements View.OnClickListener {
    /**
     * Action 0 closes the dialog without saving; any other value applies the choice.
     */
    public final int action;
    public final FolderFragment folderFragment;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        FolderFragment folderFragment = this.folderFragment;
        switch (action) {
            case 0:
                // Nothing is written or reset here, so the fragment's sortField and sortOrder keep
                // whatever was last clicked.
                folderFragment.sortDialog.dismiss();
                return;
            default:
                folderFragment.sortDialog.dismiss();
                PrefsHelper prefsHelper = folderFragment.prefs;
                int sortField = folderFragment.sortField;
                int sortOrder = folderFragment.sortOrder;
                SharedPreferences.Editor editor = prefsHelper.editor;
                // SORT1 and SORT_VALUES1 hold the values set by FolderSortFieldListener and
                // FolderSortOrderListener.
                editor.putInt("SORT1", sortField);
                editor.putInt("SORT_VALUES1", sortOrder);
                // commit() writes synchronously before the list is sorted; the success flag it
                // returns is ignored.
                editor.commit();
                Handler handler = Splash_activity.splashHandler;
                // Runs before the adapter is rebuilt, so the new adapter is created over
                // FolderFragment.folderList after sorting.
                folderFragment.sortList();
                // Layout mode 0 shows a list, any other value a two-column grid.
                if ((com.bumptech.glide.AppPreferences.folderViewType = com.bumptech.glide.AppPreferences.iconPreferences.getInt("FolderKey1", 0)) == 0) {
                    ArrayList folders = FolderFragment.folderList;
                    FragmentActivity activity = folderFragment.getActivity();
                    // The list layout gives the adapter an ActionDelegate with 20 and this
                    // listener, and the grid below gives a DeleteRequestListener with 10, in place
                    // of the FolderDialogCallback that FolderLoadTask uses.
                    ActionDelegate actionDelegate = new ActionDelegate(20, this);
                    FolderAdapter folderAdapter = new FolderAdapter(folders, activity, actionDelegate);
                    folderFragment.adapter = folderAdapter;
                    folderFragment.recyclerView.setAdapter(folderAdapter);
                    folderFragment.getActivity().getApplicationContext();
                    folderFragment.recyclerView.setLayoutManager(new LinearLayoutManager(folderFragment.getContext(), LinearLayoutManager.VERTICAL, false));
                    // Returning here keeps the grid setup below from also running after the list
                    // setup.
                    return;
                }
                ArrayList folders = FolderFragment.folderList;
                FragmentActivity activity = folderFragment.getActivity();
                DeleteRequestListener deleteRequestListener = new DeleteRequestListener(10, this);
                FolderAdapter folderAdapter2 = new FolderAdapter(folders, activity, deleteRequestListener);
                folderFragment.adapter = folderAdapter2;
                folderFragment.recyclerView.setAdapter(folderAdapter2);
                folderFragment.getActivity().getApplicationContext();
                folderFragment.recyclerView.setLayoutManager(new GridLayoutManager(folderFragment.getContext(), 2));
                return;
        }
    }

    public SortApplyListener(FolderFragment folderFragment, int action) {
        this.action = action;
        this.folderFragment = folderFragment;
    }
}
