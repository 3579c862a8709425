package app.statusviewer;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import tasks.FolderResultRunnable;
import actions.FolderResultRunnableB;
import callback.FolderResultListener;

/**
 * Action 0 sends FolderResultRunnable with code 18; any other value sends FolderResultRunnableB
 * with code 19.
 */
public final class FolderViewCallback implements FolderResultListener {
    public final int action;
    public final FolderFragment folderFragment;

    @Override
    public final void onFoldersSelected(String name, ArrayList arrayList, String path) {
        int action = this.action;
        Fragment fragment = this.folderFragment;
        switch (action) {
            case 0:
                // The runnable receives name, path, arrayList in that order, not in the listener's
                // parameter order.
                com.bumptech.glide.FullScreenContentCallback.showInterstitial(fragment.getActivity(), "folder_Fragment", new FolderResultRunnable(this, name, path, arrayList, 18));
                return;
            default:
                com.bumptech.glide.FullScreenContentCallback.showInterstitial(fragment.getActivity(), "folder_Fragment", new FolderResultRunnableB(this, name, path, arrayList, 19, 0));
                return;
        }
    }

    public FolderViewCallback(FolderFragment folderFragment, int action) {
        this.action = action;
        this.folderFragment = folderFragment;
    }
}
