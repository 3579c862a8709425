/*
 * Handles the two buttons of the folder-video delete dialog, taking the activity, the video and
 * the row from the ActionClickListener that opened it. Cancel only dismisses the dialog. Delete
 * dismisses it, marks the activity as changed, looks up the video's content URI, removes the row
 * from the list, and deletes the MediaStore entry. After the delete it shows the empty-state text
 * when the list is empty, then rebuilds the RecyclerView adapter according to the saved layout
 * mode.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.FolderVideoAdapter;
import app.core.ActionDelegate;
import app.core.CallbackHandler;

import com.bumptech.glide.AppPreferences;
import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.R;

import java.util.Objects;

import model.VideoItem2;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    /**
     * The listener that opened the dialog. Its target is the FolderGetVideoActivity, its data the
     * VideoItem2 and its position the row to remove.
     */
    public final ActionClickListener parent;
    /**
     * A value of 0 means cancel; any other value runs the delete.
     */
    public final int mode;

    public DeleteConfirmClickListener(ActionClickListener parent, int mode) {
        this.mode = mode;
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {

            // Cancel button
            case 0: {
                ((FolderGetVideoActivity)this.parent.target).deleteDialog.dismiss();
                break;
            }

            // Delete button
            default: {
                ((FolderGetVideoActivity)this.parent.target).deleteDialog.dismiss();
                FolderGetVideoActivity activity = (FolderGetVideoActivity)this.parent.target;
                activity.hasChanged = true;

                AppOpenManager_Vp.skipAppOpenAd = true;

                // Get video path from the parent listener's data
                VideoItem2 video = (VideoItem2)this.parent.data;
                String videoPath = video.path;

                // Get file URI
                Uri fileUri = activity.queryVideoUri(activity.getApplicationContext(), video.path);
                Objects.toString(fileUri);

                // Remove from list


                ((FolderGetVideoActivity)this.parent.target).videoList.remove(this.parent.position);

                // Deletes the MediaStore entry found above, using the application context.
                AppPreferences.deleteFromMediaStore(activity.getApplicationContext(), fileUri);

                // Check if list is empty
                if (((FolderGetVideoActivity)this.parent.target).videoList.size() == 0) {
                    ((FolderGetVideoActivity)this.parent.target).videoNotFoundText.setVisibility(View.VISIBLE);


                    ((FolderGetVideoActivity)this.parent.target).addBottomLayout.setVisibility(View.GONE);
                }

                // Read the saved layout mode
                AppPreferences.lastValue = AppPreferences.preferences.getInt("VideofolderKey", 0);

                // "VideofolderKey" defaults to 0 when it is absent. Mode 0 reloads the list from
                // the folder and uses one column; any other value re-sorts the current list and
                // uses two columns.
                if (AppPreferences.lastValue == 0) {
                    // List mode (mode 0)
                    ((FolderGetVideoActivity)this.parent.target).layoutToggleIcon.setImageResource(R.drawable.ic_list);

                    // Clear and rebuild list
                    ((FolderGetVideoActivity)this.parent.target).videoList.clear();
                    ((FolderGetVideoActivity)this.parent.target).loadVideosFromFolder(((FolderGetVideoActivity)this.parent.target).folderPath);

                    Objects.toString(((FolderGetVideoActivity)this.parent.target).videoList);

                    ((FolderGetVideoActivity)this.parent.target).sortVideoList();

                    ((FolderGetVideoActivity)this.parent.target).videoAdapter = new FolderVideoAdapter(
                            ((FolderGetVideoActivity)this.parent.target).videoList,
                            ((FolderGetVideoActivity)this.parent.target),
                            new CallbackHandler(13, this));

                    ((FolderGetVideoActivity)this.parent.target).videoRecycler.setLayoutManager(
                            new GridLayoutManager(((FolderGetVideoActivity)this.parent.target).getApplicationContext(), 1));
                } else {
                    // Grid mode
                    ((FolderGetVideoActivity)this.parent.target).layoutToggleIcon.setImageResource(R.drawable.ic_gride);

                    ((FolderGetVideoActivity)this.parent.target).sortVideoList();

                    ((FolderGetVideoActivity)this.parent.target).videoAdapter = new FolderVideoAdapter(
                            ((FolderGetVideoActivity)this.parent.target).videoList,
                            ((FolderGetVideoActivity)this.parent.target),
                            new ActionDelegate(14, this));

                    ((FolderGetVideoActivity)this.parent.target).videoRecycler.setLayoutManager(
                            new GridLayoutManager(((FolderGetVideoActivity)this.parent.target).getApplicationContext(), 2));
                }

                // Update adapter
                ((FolderGetVideoActivity)this.parent.target).videoRecycler.setAdapter(((FolderGetVideoActivity)this.parent.target).videoAdapter);
                break;
            }
        }
    }
}
