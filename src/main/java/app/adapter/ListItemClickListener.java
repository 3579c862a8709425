package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.torrarex.realPlayerMobile.AllActivity.WpVideoPlayActivity;

import java.util.ArrayList;

import app.core.ActionDelegate;
import app.model.VideoItem;
import model.VideoItem2;

/**
 * Click on the row or page at position in adapter; kind picks the action (1 open a status, 2 and 3
 * toggle a row's check box, 4 play a status video).
 */
public final class ListItemClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object adapter;

    /**
     * adapter's type must match kind: 1 StatusAdapter, 2 FolderVideoAdapter, 3 VideoListAdapter, 4
     * VideoPagerAdapter. A mismatch throws ClassCastException on the click.
     */
    public ListItemClickListener(Object adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                // The status pager opens after the interstitial step; ActionDelegate reads adapter and
                // position.
                com.bumptech.glide.FullScreenContentCallback.showInterstitial(((StatusAdapter) this.adapter).activity, "PlayList_Fragment", new ActionDelegate(19, this));
                return;
            case 2: {
                FolderVideoAdapter adapter = (FolderVideoAdapter) this.adapter;
                // Outside selection mode a tap on the box does nothing here.
                if (FolderVideoAdapter.selectionMode) {
                    // view is the check box itself; toggle casts it to CompoundButton.
                    adapter.callback.onItemClick(view, toggle(adapter.videos.get(this.position), FolderVideoAdapter.selectedPaths, view));
                }
                return;
            }
            case 3: {
                VideoListAdapter adapter = (VideoListAdapter) this.adapter;
                if (VideoListAdapter.selectionMode) {
                    adapter.callback.onItemClick(view, toggle(adapter.videos.get(this.position), VideoListAdapter.selectedVideos, view));
                }
                return;
            }
            default: {
                // 4: the play button of a video page.
                VideoPagerAdapter adapter = (VideoPagerAdapter) this.adapter;
                Intent intent = new Intent(adapter.context, WpVideoPlayActivity.class);
                // The page item is cast to app.model.VideoItem; only its path goes to the player.
                intent.putExtra("path", ((VideoItem) adapter.videos.get(this.position)).path);
                adapter.context.startActivity(intent);
                return;
            }
        }
    }

    /**
     * Flips the row's selection: its check box shows it, and selected holds its path while it is
     * selected. Gives the number of selected rows.
     */
    private static int toggle(VideoItem2 item, ArrayList selected, View checkBox) {
        item.selected = !item.selected;
        // Removing before adding means repeated toggles alone never put the same path in twice.
        selected.remove(item.path);
        if (item.selected) {
            selected.add(item.path);
        }
        ((CompoundButton) checkBox).setChecked(item.selected);
        return selected.size();
    }
}
