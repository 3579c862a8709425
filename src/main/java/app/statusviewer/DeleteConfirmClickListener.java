/*
 * Handles a button in the video list's multi-select delete dialog. With kind 0 it only closes the
 * dialog. Otherwise it deletes every path in VideoListAdapter's static selection set from the
 * media store, leaves selection mode and reloads the fragment's list. It sets shared static flags
 * on MainActivity, FolderFragment, VideoListFragment, VideoListAdapter and AppOpenManager_Vp so
 * other screens refresh. The selection set is read for deletion before it is cleared near the end,
 * so that order must hold.
 */
package app.statusviewer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.adapter.VideoListAdapter;
import com.bumptech.glide.AppPreferences;
import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.R;
import model.VideoItem2;

import java.util.Iterator;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    // 0 only closes the dialog, any other value deletes the selected videos
    public final int kind;

    /**
     * Both arguments are needed on every click: the dialog is dismissed in both branches, and the
     * fragment supplies the list, adapter and layouts.
     */
    public DeleteConfirmClickListener(VideoListFragment videoListFragment, Dialog dialog, int kind) {
        this.fragment = videoListFragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
                // MainActivity is notified and FolderFragment flagged for refresh before any file
                // is removed.
                MainActivity.instance.onMediaDeleted();
                FolderFragment.refreshPending = true;
                // An empty selection deletes nothing, yet the UI reset and reload below still run.
                Iterator<String> iterator = VideoListAdapter.selectedVideos.iterator();
                VideoListFragment videoListFragment = fragment;
                while (iterator.hasNext()) {
                    String path = iterator.next();

                    // Set on each pass and left set after the loop; AppOpenManager_Vp owns this
                    // shared flag.
                    AppOpenManager_Vp.skipAppOpenAd = true;
                    VideoListFragment videoListInstance = VideoListFragment.instance;
                    // The fragment turns each stored path into a content Uri, and that Uri, not
                    // the path, is passed to the media-store delete.
                    Uri videoUri = videoListFragment.getVideoUri(path);

                    AppPreferences.deleteFromMediaStore(videoListFragment.getActivity(), videoUri);
                }
                // 0 equals View.VISIBLE. Whichever action bar is showing is hidden, selection mode
                // ends and the main toolbar returns. Each listed item is then unmarked and dropped
                // from the selection set.
                if (videoListFragment.bottomLayout.getVisibility() == 0) {
                    MainActivity.mainLayout.setVisibility(View.VISIBLE);
                    MainActivity.selectLayout.setVisibility(View.GONE);
                    VideoListFragment.needsRefresh = true;
                    VideoListAdapter.selectionMode = false;
                    videoListFragment.bottomLayout.setVisibility(View.GONE);
                    for (VideoItem2 item : videoListFragment.videoList) {
                        VideoListAdapter.selectedVideos.remove(item.path);
                        item.selected = false;
                    }
                }
                // Same reset for the delete-all bar. If both bars were visible, both blocks run,
                // and repeating these steps has the same effect as running them once.
                if (videoListFragment.deleteAllLayout.getVisibility() == 0) {
                    MainActivity.mainLayout.setVisibility(View.VISIBLE);
                    MainActivity.selectLayout.setVisibility(View.GONE);
                    VideoListFragment.needsRefresh = true;
                    VideoListAdapter.selectionMode = false;
                    videoListFragment.deleteAllLayout.setVisibility(View.GONE);
                    for (VideoItem2 item : videoListFragment.videoList) {
                        VideoListAdapter.selectedVideos.remove(item.path);
                        item.selected = false;
                    }
                }

                videoListFragment.adapter.notifyDataSetChanged();
                // Clearing here empties the set even when neither bar was visible and no reset
                // block ran.
                VideoListAdapter.selectedVideos.clear();
                Toast.makeText(videoListFragment.getActivity(), R.string.Delete_Success, Toast.LENGTH_SHORT).show();
                // The list is emptied before loadVideos, and the size check right after reads
                // whatever loadVideos put back into videoList.
                videoListFragment.videoList.clear();
                videoListFragment.loadVideos();
                // An empty result swaps the list for the not-found view and hides the bottom ad
                // area.
                if (videoListFragment.videoList.size() == 0) {
                    videoListFragment.notFoundLayout.setVisibility(View.VISIBLE);
                    videoListFragment.recyclerView.setVisibility(View.GONE);
                    MainActivity.adsBottomLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    public final Dialog dialog;

    public final VideoListFragment fragment;
}
