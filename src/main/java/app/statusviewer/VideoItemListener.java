/*
 * Forwards item taps and item actions from the video adapter to the owning VideoListFragment. Both
 * values of kind call the same two fragment methods, so kind does not change behaviour.
 */
package app.statusviewer;

import android.view.View;

import java.util.ArrayList;

import callbacks.SelectionCallback;
import model.VideoItem2;

public final class VideoItemListener implements SelectionCallback {
    public final int kind;

    public VideoItemListener(VideoListFragment videoListFragment, int kind) {
        this.fragment = videoListFragment;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(View view, int count) {
        switch (kind) {
            case 0: {
                this.fragment.handleItemClick(view, count);
                break;
            }
            default: {
                this.fragment.handleItemClick(view, count);
            }
        }
    }

    @Override
    public final void onItemSelected(int position, VideoItem2 item, ArrayList items, View view) {
        switch (kind) {
            case 0: {
                this.fragment.handleItemAction(position, item, items, view);
                break;
            }
            default: {
                this.fragment.handleItemAction(position, item, items, view);
            }
        }
    }

    /**
     * Fragment that receives every forwarded call.
     */
    public final VideoListFragment fragment;
}
