package tasks;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import actions.FolderResultRunnableB;
import app.core.ActionDelegate;
import app.statusviewer.FolderDialogCallback;
import app.statusviewer.FolderMenuCallback;
import app.statusviewer.FolderSortCallback;
import app.statusviewer.FolderViewCallback;
import app.statusviewer.SortApplyListener;
import callbacks.DeleteRequestListener;
import listeners.ItemCloseListener;

/**
 * Runs after the interstitial step of a folder tap and opens the folder screen; kind tells which
 * callback made it, and so where its folder fragment is.
 */
public final class FolderResultRunnable implements ItemCloseListener {
    /**
     * Its type depends on kind; a mismatch throws ClassCastException in onClose.
     */
    public final Object owner;
    public final String name;
    public final String path;
    public final int kind;

    /**
     * paths (the folder's videos) is not needed: the folder screen reads its videos back from the
     * media store.
     */
    public FolderResultRunnable(Object owner, String name, String path, ArrayList paths, int kind) {
        this.owner = owner;
        this.name = name;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public final void onClose() {
        Fragment fragment;
        // Each kind reaches the folder fragment along its owner's chain of references.
        switch (this.kind) {
            case 10:
                // The grid folder rows after a sort.
                fragment = ((SortApplyListener) ((DeleteRequestListener) this.owner).target).folderFragment;
                break;
            case 15:
                fragment = ((FolderDialogCallback) this.owner).folderFragment;
                break;
            case 16:
                // The list folder rows after a sort.
                fragment = ((SortApplyListener) ((ActionDelegate) this.owner).target).folderFragment;
                break;
            case 18:
                fragment = ((FolderViewCallback) this.owner).folderFragment;
                break;
            case 20:
                fragment = ((FolderMenuCallback) this.owner).folderFragment;
                break;
            default:
                // 17 and 19
                fragment = ((FolderSortCallback) this.owner).folderFragment;
                break;
        }
        // Only the name and path go to the folder screen.
        FolderResultRunnableB.openFolder(fragment, this.name, this.path);
    }
}
