/*
 * Routes list events from the folder video adapter to FolderGetVideoActivity: item clicks update
 * the selection count, item menu clicks open the video menu, and close finishes the activity.
 * actionType only picks a switch branch, and every branch makes the same call, so any value
 * behaves alike.
 */
package app.listeners;

import android.view.View;

import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;

import model.VideoItem2;
import callbacks.ItemCallback;
import listeners.ItemCloseListener;

import java.util.ArrayList;

public final class FolderActivityAction implements ItemCallback, ItemCloseListener {
    /**
     * FolderActivityCallbacks passes 0 when it builds the one-column adapter; values other than 0
     * and 1 fall to default.
     */
    public final int actionType;
    public final FolderGetVideoActivity activity;

    public FolderActivityAction(FolderGetVideoActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int selectedCount) {
        switch (actionType) {
            case 0:
                activity.updateSelectionCount(view, selectedCount);
                break;
            case 1:
                activity.updateSelectionCount(view, selectedCount);
                break;
            default:
                activity.updateSelectionCount(view, selectedCount);
                break;
        }
    }

    @Override
    public void onClose() {
        // Finishes the host activity outright; no state is saved here first.
        activity.finish();
    }

    @Override
    public void onItemMenuClick(int index, VideoItem2 videoItem, ArrayList<VideoItem2> videoList, View anchorView) {
        switch (actionType) {
            case 0:
                activity.showVideoMenu(index, videoItem, videoList, anchorView);
                break;
            case 1:
                activity.showVideoMenu(index, videoItem, videoList, anchorView);
                break;
            default:
                activity.showVideoMenu(index, videoItem, videoList, anchorView);
                break;
        }
    }
    
}
