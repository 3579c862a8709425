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

public final class FolderSortCallback implements FolderResultListener {
    /**
     * Actions 0 and 1 build a FolderResultRunnable with 17 and 19; any other value builds a
     * FolderResultRunnableB with 20.
     */
    public final int action;
    public final FolderFragment folderFragment;

    @Override
    public final void onFoldersSelected(String name, ArrayList arrayList, String path) {
        int action = this.action;
        Fragment fragment = this.folderFragment;
        switch (action) {
            case 0:
                // Arguments are forwarded reordered as name, path, arrayList under the tag
                // "folder_Fragment".
                com.bumptech.glide.FullScreenContentCallback.showInterstitial(fragment.getActivity(), "folder_Fragment", new FolderResultRunnable(this, name, path, arrayList, 17));
                return;
            // The argument order is the same as in case 0; only the number passed to the runnable
            // differs.
            case 1:
                com.bumptech.glide.FullScreenContentCallback.showInterstitial(fragment.getActivity(), "folder_Fragment", new FolderResultRunnable(this, name, path, arrayList, 19));
                return;
            default:
                com.bumptech.glide.FullScreenContentCallback.showInterstitial(fragment.getActivity(), "folder_Fragment", new FolderResultRunnableB(this, name, path, arrayList, 20, 0));
                return;
        }
    }

    public FolderSortCallback(FolderFragment folderFragment, int action) {
        this.action = action;
        this.folderFragment = folderFragment;
    }
}
