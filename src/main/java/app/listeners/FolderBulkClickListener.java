package app.listeners;

import android.view.View;

import app.adapter.FolderVideoAdapter;

import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;

import java.util.ArrayList;

import app.model.VideoItem2;

/**
 * Index 0 leaves selection mode, clicks the anchor view, and clears the selection if the toolbar
 * is showing. Other indexes click the anchor and close the more-options dialog.
 */
public final class FolderBulkClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final FolderGetVideoActivity activity;
    public final View anchorView;

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                FolderVideoAdapter.selectionMode = false;
                // The anchor is clicked before the selection is cleared and before the toolbar
                // visibility check, so whatever that click does runs first.
                this.anchorView.performClick();
                if (this.activity.selectionToolbar.getVisibility() == 0) {
                    this.activity.selectionToolbar.setVisibility(8);
                    this.activity.optionsLayout.setVisibility(8);
                    this.activity.actionLayout.setVisibility(8);
                    this.activity.mainToolbar.setVisibility(0);
                    for (VideoItem2 videoItem2 : (ArrayList<VideoItem2>) this.activity.videoList) {
                        FolderVideoAdapter.selectedVideos.remove(videoItem2.path);
                        videoItem2.folderSelected = false;
                    }
                    this.activity.adapter.notifyDataSetChanged();
                    FolderVideoAdapter.selectedVideos.clear();
                    return;
                }
                return;
            default:
                this.anchorView.performClick();
                this.activity.moreOptionsDialog.dismiss();
                return;
        }
    }

    public FolderBulkClickListener(FolderGetVideoActivity activity, View view, int i) {
        this.caseIndex = i;
        this.activity = activity;
        this.anchorView = view;
    }
}
