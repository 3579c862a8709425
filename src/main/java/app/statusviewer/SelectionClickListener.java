/*
 * Handles the two actions tied to the video list's selection mode. Mode 0 forwards the tap to
 * targetView and closes the fragment's bottom sheet. Every other mode leaves selection mode, runs
 * each selected video through VideoListItemClickListener and, when the bottom bar is showing,
 * restores the main layout and clears the selection flags and the shared selectedVideos
 * collection.
 */
package app.statusviewer;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import app.adapter.VideoListItemClickListener;
import app.adapter.VideoListAdapter;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import model.VideoItem2;

public final class SelectionClickListener implements View.OnClickListener {
    public final VideoListFragment fragment;
    public final View targetView;
    /**
     * 0 forwards the click; any other value takes the exit-selection path.
     */
    public final int mode;

    public SelectionClickListener(VideoListFragment fragment, View targetView, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.targetView = targetView;
    }

    @Override
    public void onClick(View view) {
        VideoListFragment videoListFragment = this.fragment;

        switch (this.mode) {
            case 0:
                this.targetView.performClick();
                videoListFragment.bottomSheet.dismiss();
                break;
            default:
                // Cleared before the loop, so each forwarded click below runs with selection mode
                // already off.
                VideoListAdapter.selectionMode = false;
                // The selected video is played, as its row's click does outside selection mode,
                // before the selection is cleared; the target is only the row tapped last.
                ArrayList<VideoItem2> videos = videoListFragment.adapter.videos;
                for (int i = 0; i < videos.size(); i++) {
                    if (videos.get(i).selected) {
                        new VideoListItemClickListener(videoListFragment.adapter, videos.get(i), null, i, 1).onClick(this.targetView);
                    }
                }
                // The flags and selectedVideos are reset only while the bottom bar is visible;
                // otherwise they keep their values.
                if (videoListFragment.bottomLayout.getVisibility() == View.VISIBLE) {
                    MainActivity.mainLayout.setVisibility(View.VISIBLE);
                    MainActivity.selectLayout.setVisibility(View.GONE);
                    videoListFragment.bottomLayout.setVisibility(View.GONE);
                    Iterator<VideoItem2> iterator = videoListFragment.videoList.iterator();
                    while (iterator.hasNext()) {
                        VideoItem2 video = iterator.next();
                        VideoListAdapter.selectedVideos.remove(video.path);
                        video.selected = false;
                    }
                    videoListFragment.adapter.notifyDataSetChanged();
                    // Clearing after the loop also drops any path that no item in videoList
                    // matched.
                    VideoListAdapter.selectedVideos.clear();
                }
                break;
        }
    }
}
