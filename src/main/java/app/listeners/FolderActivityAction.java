package app.listeners;

import android.view.View;

import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;

import model.VideoItem2;
import callbacks.ItemCallback;
import listeners.ItemCloseListener;

import java.util.ArrayList;

/**
 * Routes list callbacks and close requests to FolderGetVideoActivity. Passed with actionType 0
 * when the one-column adapter is built.
 */
public final class FolderActivityAction implements ItemCallback, ItemCloseListener {
    public final int actionType;
    public final FolderGetVideoActivity activity;

    public FolderActivityAction(FolderGetVideoActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(View view, int videoIndex) {
        // Every branch makes the same call, so actionType does not change behaviour here.
        switch (actionType) {
            case 0:
                activity.updateSelectionCount(view, videoIndex);
                break;
            case 1:
                activity.updateSelectionCount(view, videoIndex);
                break;
            default:
                activity.updateSelectionCount(view, videoIndex);
                break;
        }
    }

    @Override
    public void onClose() {
        activity.finish();
    }

    @Override
    public void onItemLongClick(int index, VideoItem2 videoItem, ArrayList<VideoItem2> videoList, View anchorView) {
        switch (actionType) {
            case 0:
                activity.showVideoOptions(index, videoItem, videoList, anchorView);
                break;
            case 1:
                activity.showVideoOptions(index, videoItem, videoList, anchorView);
                break;
            default:
                activity.showVideoOptions(index, videoItem, videoList, anchorView);
                break;
        }
    }
    
}
