package actions;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;

import java.util.ArrayList;

import app.statusviewer.FolderDialogCallback;
import app.statusviewer.FolderMenuCallback;
import app.statusviewer.FolderSortCallback;
import app.statusviewer.FolderViewCallback;
import listeners.ItemCloseListener;

/**
 * Runs after the interstitial step of a folder tap and opens the folder screen; kind tells which
 * folder callback made it, and so where its folder fragment is.
 */
public final class FolderResultRunnableB implements ItemCloseListener {
    /**
     * onClose casts owner by kind: 18 FolderMenuCallback, 19 FolderViewCallback, 20
     * FolderSortCallback, any other kind FolderDialogCallback. A mismatched pair throws
     * ClassCastException.
     */
    public final Object owner;
    public final String name;
    public final String path;
    public final int kind;

    /**
     * paths (the folder's videos) and the last value are not needed: the folder screen reads its
     * videos back from the media store.
     */
    public FolderResultRunnableB(Object owner, String name, String path, ArrayList paths, int kind, int unused) {
        this.owner = owner;
        this.name = name;
        this.path = path;
        this.kind = kind;
    }

    /**
     * Opens the folder screen for the folder, for result 1101, which the folder fragment reloads
     * on; the screen reads the two extras when it loads.
     */
    public static void openFolder(Fragment fragment, String name, String path) {
        // requireActivity throws IllegalStateException when the fragment is no longer attached,
        // for example when the interstitial step ends after it was removed.
        Intent intent = new Intent(fragment.requireActivity(), FolderGetVideoActivity.class);
        intent.putExtra("folderName", name);
        intent.putExtra("folderPath", path);
        // Started from the fragment rather than its activity, so result 1101 comes back to this
        // fragment's onActivityResult.
        fragment.startActivityForResult(intent, 1101);
    }

    @Override
    public final void onClose() {
        Fragment fragment;
        switch (this.kind) {
            case 18:
                fragment = ((FolderMenuCallback) this.owner).folderFragment;
                break;
            case 19:
                fragment = ((FolderViewCallback) this.owner).folderFragment;
                break;
            case 20:
                fragment = ((FolderSortCallback) this.owner).folderFragment;
                break;
            default:
                // 15 and 17
                fragment = ((FolderDialogCallback) this.owner).folderFragment;
                break;
        }
        openFolder(fragment, this.name, this.path);
    }
}
