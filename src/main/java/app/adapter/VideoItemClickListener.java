/*
 * Handles row clicks for FolderVideoAdapter in two kinds. In selection mode both kinds toggle the
 * item's selected flag, its checkbox and its path in the adapter's static selectedPaths list. They
 * then report the new selection count to the adapter's callback. Outside selection mode only kind
 * 0 acts: it stores the adapter's whole video list as JSON in shared preferences and starts
 * VideoPlayActivity at the tapped position.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity;

import callbacks.ItemCallback;
import app.core.IntentLauncher;
import model.VideoItem2;

import java.util.ArrayList;

public final class VideoItemClickListener implements View.OnClickListener {
    public final int kind;
    public final FolderVideoAdapter adapter;
    public final VideoItem2 item;
    public final FolderVideoViewHolder holder;
    public final int position;

    public VideoItemClickListener(FolderVideoAdapter adapter, VideoItem2 video, FolderVideoViewHolder holder, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = video;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        VideoItem2 item = this.item;
        FolderVideoViewHolder holder = this.holder;
        FolderVideoAdapter adapter = this.adapter;
        switch (kind) {
            case 0:
                if (FolderVideoAdapter.selectionMode) {
                    // The selected flag drives the toggle, and the checkbox and selectedPaths
                    // follow it; remove deletes only the first matching path, so a path added
                    // twice would leave one copy.
                    if (item.selected) {
                        item.selected = false;
                        holder.checkBox.setChecked(false);
                        FolderVideoAdapter.selectedPaths.remove(item.path);
                    } else {
                        item.selected = true;
                        holder.checkBox.setChecked(true);
                        FolderVideoAdapter.selectedPaths.add(item.path);
                    }
                    ItemCallback itemCallback = adapter.callback;
                    ArrayList selectedPaths = FolderVideoAdapter.selectedPaths;
                    int size = selectedPaths.size();
                    // The count is read after the toggle: with two paths already selected, newly
                    // selecting this item reports 3.
                    itemCallback.onItemClick(holder.itemView, size);
                    selectedPaths.size();
                } else {
                    // The whole list, not just this item, is stored under "jsonCars" in
                    // "prefsEditor", so the position passed below indexes into that stored list.
                    String json = new com.google.gson.Gson().toJson(adapter.videos);
                    Context context = adapter.context;
                    android.content.SharedPreferences.Editor editor = context.getSharedPreferences("prefsEditor", 0).edit();
                    editor.putString("jsonCars", json);
                    // commit() writes synchronously, so the JSON is on disk before the player
                    // activity is started.
                    editor.commit();
                    Intent intent = new Intent(context, VideoPlayActivity.class);
                    // The position captured when the row was bound.
                    intent.putExtra("MyLIST_POS", position);
                    intent.putExtra("video_title", item.name);
                    IntentLauncher.launch(context, intent);
                }
                break;
            default:
                // Outside selection mode this kind ignores the tap.
                if (FolderVideoAdapter.selectionMode) {
                    if (item.selected) {
                        item.selected = false;
                        holder.checkBox.setChecked(false);
                        FolderVideoAdapter.selectedPaths.remove(item.path);
                    } else {
                        item.selected = true;
                        holder.checkBox.setChecked(true);
                        FolderVideoAdapter.selectedPaths.add(item.path);
                    }
                    ItemCallback itemCallback = adapter.callback;
                    ArrayList selectedPaths = FolderVideoAdapter.selectedPaths;
                    int size = selectedPaths.size();
                    itemCallback.onItemClick(holder.itemView, size);
                    selectedPaths.size();
                }
        }
    }
}
