package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.torrarex.realPlayerMobile.AllActivity.WpVideoPlayActivity;

import java.util.ArrayList;

import app.adapter.FolderVideoAdapter;
import app.adapter.StatusAdapter;
import app.adapter.VideoListAdapter;
import app.adapter.VideoPagerAdapter;
import app.core.ActionDelegate;
import app.model.VideoItem;
import model.VideoItem2;

/**
 * Click on one row or page of a list: H is the adapter, G the position, and kind picks the
 * action (1 open a status, 2 and 3 toggle a row's check box, 4 play a status video).
 */
public final class x_2 implements View.OnClickListener {
    public final int kind;
    public final int G;
    public final Object H;

    public x_2(Object adapter, int position, int kind) {
        this.kind = kind;
        this.H = adapter;
        this.G = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                // The status pager opens after the interstitial step; ActionDelegate reads H and G.
                com.bumptech.glide.e_2.G(((StatusAdapter) this.H).fragment, "PlayList_Fragment", new ActionDelegate(19, this));
                return;
            case 2: {
                FolderVideoAdapter adapter = (FolderVideoAdapter) this.H;
                if (FolderVideoAdapter.selectionMode) {
                    adapter.callback.onItemClick(view, toggle(adapter.videos.get(this.G), FolderVideoAdapter.selectedVideos, view));
                }
                return;
            }
            case 3: {
                VideoListAdapter adapter = (VideoListAdapter) this.H;
                if (VideoListAdapter.selectionMode) {
                    adapter.callback.onItemClick(view, toggle(adapter.videos.get(this.G), VideoListAdapter.selectedVideos, view));
                }
                return;
            }
            default: {
                // 4: the play button of a video page.
                VideoPagerAdapter adapter = (VideoPagerAdapter) this.H;
                Intent intent = new Intent(adapter.context, WpVideoPlayActivity.class);
                intent.putExtra("path", ((VideoItem) adapter.videos.get(this.G)).path);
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
        selected.remove(item.path);
        if (item.selected) {
            selected.add(item.path);
        }
        ((CompoundButton) checkBox).setChecked(item.selected);
        return selected.size();
    }
}
