/*
 * Deletes one saved file when the user confirms in SaveActivity's dialog, then drops its entry
 * from the backing list and refreshes the adapter. The holder's target is cast to SaveActivity on
 * every path, so it must be one. Both kind branches run the same steps: close the dialog, set
 * PlayListFragment.pendingLoad, delete the file, and on success remove the entry, show a success
 * toast and, once the list is empty, show the no-files text and hide the bottom ads layout.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.torrarex.realPlayerMobile.AllActivity.SaveActivity;
import com.torrarex.realPlayerMobile.R;

import app.ScreenNavigator;
import app.core.NotificationMediaHandler;
import app.statusviewer.PlayListFragment;

import java.io.File;
import java.util.List;

public final class DeleteFileClickListener implements View.OnClickListener {
    public final int kind;
    public final NotificationMediaHandler holder;
    public final File file;
    public final List list;
    /**
     * Index in list of the entry for file. It must still be in range when clicked, or remove
     * throws IndexOutOfBoundsException.
     */
    public final int position;

    /**
     * Argument order differs from field order: position is the list position and kind selects the branch.
     */
    public DeleteFileClickListener(NotificationMediaHandler holder, File file, List list, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.file    = file;
        this.list    = list;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((SaveActivity) this.holder.target).dialog.dismiss();
                FrameLayout frameLayout = SaveActivity.nativeAdFrame;
                // Set before the delete is tried, so it stays true even when deletion fails.
                PlayListFragment.pendingLoad = true;

                // File.delete reports failure by returning false rather than throwing. In that
                // case the list, adapter and views stay as they were, and only the dialog has
                // closed.
                if (this.file.delete()) {
                    this.list.remove(this.position);
                    ((SaveActivity) this.holder.target).adapter.notifyDataSetChanged();

                    Toast.makeText(ScreenNavigator.currentActivity, R.string.Delete_Success, Toast.LENGTH_SHORT).show();

                    // Checked after removal, so deleting the only remaining entry gives size 0 and
                    // switches to the empty state.
                    if (this.list.size() == 0) {
                        ((SaveActivity) this.holder.target).noFilesText.setVisibility(View.VISIBLE);
                        ((SaveActivity) this.holder.target).adsBottomLayout.setVisibility(View.GONE);
                    }
                }
                break;

            default:
                ((SaveActivity) this.holder.target).dialog.dismiss();
                FrameLayout frame = SaveActivity.nativeAdFrame;
                PlayListFragment.pendingLoad = true;

                if (this.file.delete()) {
                    this.list.remove(this.position);
                    ((SaveActivity) this.holder.target).adapter.notifyDataSetChanged();

                    Toast.makeText(ScreenNavigator.currentActivity, R.string.Delete_Success, Toast.LENGTH_SHORT).show();

                    if (this.list.size() == 0) {
                        ((SaveActivity) this.holder.target).noFilesText.setVisibility(View.VISIBLE);
                        ((SaveActivity) this.holder.target).adsBottomLayout.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
