package app.statusviewer;

import android.view.View;

import java.util.ArrayList;

import callbacks.SelectionCallback;
import model.VideoItem2;

/**
 * Forwards item clicks and long clicks to the fragment; both kind values behave the same.
 */
public final class VideoItemListener implements SelectionCallback {
    public final int kind;

    public VideoItemListener(VideoListFragment videoListFragment, int kind) {
        this.fragment = videoListFragment;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(View view, int i1) {
        // Both branches call the same handler, so kind has no effect on clicks.
        switch (kind) {
            case 0: {
                this.fragment.handleItemClick(view, i1);
                break;
            }
            default: {
                this.fragment.handleItemClick(view, i1);
            }
        }
    }

    @Override
    public final void onItemSelected(int i1, VideoItem2 item, ArrayList s, View view2) {
        switch (kind) {
            case 0: {
                this.fragment.handleItemAction(i1, item, s, view2);
                break;
            }
            default: {
                this.fragment.handleItemAction(i1, item, s, view2);
            }
        }
    }

    public final VideoListFragment fragment;
}
