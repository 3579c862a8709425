/*
 * Passes a folder selection to FullScreenContentCallback.showInterstitial, together with the
 * fragment's activity and the tag "folder_Fragment". It wraps the selection in a runnable chosen
 * by the action fixed at construction.
 */
package app.statusviewer;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import tasks.FolderResultRunnable;
import actions.FolderResultRunnableB;
import callback.FolderResultListener;

public final class FolderMenuCallback implements FolderResultListener {
    /**
     * Action 0 builds a FolderResultRunnableB with 18; any other value builds a
     * FolderResultRunnable with 20. Both receive the arguments in the same name, path, arrayList
     * order.
     */
    public final int action;
    public final FolderFragment folderFragment;

    @Override
    public final void onFoldersSelected(String name, ArrayList arrayList, String path) {
        int action = this.action;
        Fragment fragment = this.folderFragment;
        switch (action) {
            case 0:
                // Arguments reach the runnable reordered as name, path, arrayList.
                com.bumptech.glide.FullScreenContentCallback.showInterstitial(fragment.getActivity(), "folder_Fragment", new FolderResultRunnableB(this, name, path, arrayList, 18, 0));
                return;
            default:
                com.bumptech.glide.FullScreenContentCallback.showInterstitial(fragment.getActivity(), "folder_Fragment", new FolderResultRunnable(this, name, path, arrayList, 20));
                return;
        }
    }

    public FolderMenuCallback(FolderFragment folderFragment, int action) {
        this.action = action;
        this.folderFragment = folderFragment;
    }
}
