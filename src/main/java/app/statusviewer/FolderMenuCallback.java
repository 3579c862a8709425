package app.statusviewer;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import tasks.FolderResultRunnable;
import actions.FolderResultRunnableB;
import callback.FolderResultListener;

/**
 * Action 0 sends FolderResultRunnableB with code 18; any other value sends FolderResultRunnable
 * with code 20.
 */
public final class FolderMenuCallback implements FolderResultListener {
    public final int action;
    public final FolderFragment folderFragment;

    @Override
    public final void onFoldersSelected(String str, ArrayList arrayList, String str2) {
        int i10 = this.action;
        Fragment fragment = this.folderFragment;
        switch (i10) {
            case 0:
                // Arguments reach the runnable reordered as str, str2, arrayList.
                com.bumptech.glide.FullScreenContentCallback.showInterstitial(fragment.getActivity(), "folder_Fragment", new FolderResultRunnableB(this, str, str2, arrayList, 18, 0));
                return;
            default:
                com.bumptech.glide.FullScreenContentCallback.showInterstitial(fragment.getActivity(), "folder_Fragment", new FolderResultRunnable(this, str, str2, arrayList, 20));
                return;
        }
    }

    public FolderMenuCallback(FolderFragment folderFragment, int i10) {
        this.action = i10;
        this.folderFragment = folderFragment;
    }
}
