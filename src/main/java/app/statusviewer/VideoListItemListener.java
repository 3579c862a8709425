/*
 * Passes VideoListFragment's item events through the SelectionCallback interface. In every mode a
 * click goes to handleItemClick and a selection to handleItemAction, with the arguments unchanged,
 * so the mode has no effect on behaviour.
 */
package app.statusviewer;

import android.view.View;

import java.util.ArrayList;

import model.VideoItem2;
import callbacks.SelectionCallback;

public final class VideoListItemListener implements SelectionCallback {
    public final VideoListFragment fragment;
    /**
     * Stored and switched on, but every branch does the same thing.
     */
    public final int mode;

    public VideoListItemListener(VideoListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (this.mode) {
            case 0:
                this.fragment.handleItemClick(view, position);
                break;
            case 1:
                this.fragment.handleItemClick(view, position);
                break;
            case 2:
                this.fragment.handleItemClick(view, position);
                break;
            default:
                this.fragment.handleItemClick(view, position);
                break;
        }
    }

    @Override
    public void onItemSelected(int position, VideoItem2 item, ArrayList items, View view) {
        switch (this.mode) {
            case 0:
                this.fragment.handleItemAction(position, item, items, view);
                break;
            case 1:
                this.fragment.handleItemAction(position, item, items, view);
                break;
            case 2:
                this.fragment.handleItemAction(position, item, items, view);
                break;
            default:
                this.fragment.handleItemAction(position, item, items, view);
                break;
        }
    }
}
