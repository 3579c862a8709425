package app.listeners;

import android.view.View;

import app.adapter.FolderVideoAdapter;
import app.adapter.VideoItemClickListener;

import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;

import java.util.ArrayList;

import model.VideoItem2;

/**
 * Index 0 leaves selection mode, plays the selected video, and clears the selection if the toolbar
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
                // The selected video is played, as its row's click does outside selection mode,
                // before the selection is cleared; the anchor is only the row tapped last.
                ArrayList<VideoItem2> videos = this.activity.videoAdapter.videos;
                for (int i = 0; i < videos.size(); i++) {
                    if (videos.get(i).selected) {
                        new VideoItemClickListener(this.activity.videoAdapter, videos.get(i), null, i, 0).onClick(this.anchorView);
                    }
                }
                if (this.activity.selectLayout.getVisibility() == View.VISIBLE) {
                    this.activity.selectLayout.setVisibility(View.GONE);
                    this.activity.bottomLayout.setVisibility(View.GONE);
                    this.activity.deleteAllLayout.setVisibility(View.GONE);
                    this.activity.mainLayout.setVisibility(View.VISIBLE);
                    for (VideoItem2 videoItem2 : (ArrayList<VideoItem2>) this.activity.videoList) {
                        FolderVideoAdapter.selectedPaths.remove(videoItem2.path);
                        videoItem2.selected = false;
                    }
                    this.activity.videoAdapter.notifyDataSetChanged();
                    FolderVideoAdapter.selectedPaths.clear();
                    return;
                }
                return;
            default:
                this.anchorView.performClick();
                this.activity.bottomSheet.dismiss();
                return;
        }
    }

    public FolderBulkClickListener(FolderGetVideoActivity activity, View anchorView, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.anchorView = anchorView;
    }
}
