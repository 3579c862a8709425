/*
 * Forwards a folder selection to FullScreenContentCallback.showInterstitial, together with the
 * fragment's activity and the tag "folder_Fragment". The action fixed at construction picks which
 * runnable is built: FolderLoadTask passes 0 when it sets up the list layout and 1 for the grid.
 */
package app.statusviewer;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import tasks.FolderResultRunnable;
import actions.FolderResultRunnableB;
import callback.FolderResultListener;

public final class FolderDialogCallback implements FolderResultListener {
    /**
     * Action 0 builds a FolderResultRunnable with 15, action 1 a FolderResultRunnableB with 15,
     * and any other value a FolderResultRunnableB with 17.
     */
    public final int action;
    public final FolderFragment folderFragment;

    @Override
    public final void onFoldersSelected(String name, ArrayList arrayList, String path) {
        int action = this.action;
        Fragment fragment = this.folderFragment;
        switch (action) {
            case 0:
                // Arguments reach the runnable reordered as name, path, arrayList, tagged
                // "folder_Fragment".
                com.bumptech.glide.FullScreenContentCallback.showInterstitial(fragment.getActivity(), "folder_Fragment", new FolderResultRunnable(this, name, path, arrayList, 15));
                return;
            case 1:
                com.bumptech.glide.FullScreenContentCallback.showInterstitial(fragment.getActivity(), "folder_Fragment", new FolderResultRunnableB(this, name, path, arrayList, 15, 0));
                return;
            default:
                com.bumptech.glide.FullScreenContentCallback.showInterstitial(fragment.getActivity(), "folder_Fragment", new FolderResultRunnableB(this, name, path, arrayList, 17, 0));
                return;
        }
    }

    public FolderDialogCallback(FolderFragment folderFragment, int action) {
        this.action = action;
        this.folderFragment = folderFragment;
    }
}
