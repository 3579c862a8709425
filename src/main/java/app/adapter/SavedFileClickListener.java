/*
 * Handles clicks on a saved-file row. Kind 0 asks the adapter's listener to delete the item's
 * file, passing the bound position and the adapter's list. Any other kind calls showInterstitial
 * with the adapter's activity, the "native_small_back" key and a SavedFileClickCallback built from
 * the adapter, item and position.
 */
package app.adapter;

import android.view.View;

import java.io.File;
import java.util.List;

import app.actions.SavedFileClickCallback;
import app.model.VideoItem;

public final class SavedFileClickListener implements View.OnClickListener {
    public final int kind;
    public final SavedFileAdapter adapter;
    public final VideoItem item;
    /**
     * The item's index in adapter.items when the row was bound.
     */
    public final int position;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                java.io.File file = item.file;
                List items = adapter.items;
                adapter.listener.deleteFile(position, file, items);
                return;
            default:
                SavedFileClickCallback callback = new SavedFileClickCallback(adapter, item, position);
                com.bumptech.glide.FullScreenContentCallback.showInterstitial(adapter.activity, "native_small_back", callback);
        }
    }

    public SavedFileClickListener(SavedFileAdapter adapter, VideoItem item, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
