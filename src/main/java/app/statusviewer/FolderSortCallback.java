package app.statusviewer;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import tasks.FolderResultRunnable;
import actions.FolderResultRunnableB;
import callback.FolderResultListener;

/**
 * Actions 0 and 1 send FolderResultRunnable with codes 17 and 19; any other value sends
 * FolderResultRunnableB with code 20.
 */
public final class FolderSortCallback implements FolderResultListener {
    public final int action;
    public final FolderFragment folderFragment;

    @Override
    public final void onFoldersSelected(String str, ArrayList arrayList, String str2) {
        int i10 = this.action;
        Fragment fragment = this.folderFragment;
        switch (i10) {
            case 0:
                // Arguments are forwarded reordered as str, str2, arrayList under the tag
                // "folder_Fragment".
                com.bumptech.glide.FullScreenContentCallback.showInterstitial(fragment.getActivity(), "folder_Fragment", new FolderResultRunnable(this, str, str2, arrayList, 17));
                return;
            case 1:
                com.bumptech.glide.FullScreenContentCallback.showInterstitial(fragment.getActivity(), "folder_Fragment", new FolderResultRunnable(this, str, str2, arrayList, 19));
                return;
            default:
                com.bumptech.glide.FullScreenContentCallback.showInterstitial(fragment.getActivity(), "folder_Fragment", new FolderResultRunnableB(this, str, str2, arrayList, 20, 0));
                return;
        }
    }

    public FolderSortCallback(FolderFragment folderFragment, int i10) {
        this.action = i10;
        this.folderFragment = folderFragment;
    }
}
