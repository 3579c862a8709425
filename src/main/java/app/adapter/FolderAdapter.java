/*
 * Adapts one list to a RecyclerView in one of two modes, fixed by the constructor. Mode 0 lists
 * FolderInfo folders with their name and video count. Mode 1 lists VideoItem2 search results with
 * thumbnail, name, duration and size. The viewType field, not RecyclerView's view type argument,
 * decides the layout, the holder class and the cast applied to each item, so the items list must
 * match the constructor used. In folder mode the row layout also follows the stored "FolderKey1"
 * preference. Each bind gives the row a new click listener that carries the adapter and the row's
 * item.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import callback.FolderResultListener;
import app.listeners.ActionClickListener;
import data.FolderInfo;
import model.VideoItem2;
import app.util.TextHelper;
import com.bumptech.glide.Glide;
import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.AllActivity.SearchActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.R;

import java.util.ArrayList;
import java.util.Objects;

public final class FolderAdapter extends RecyclerView.Adapter {
    /**
     * 0 for folder mode and 1 for search mode; set once by the constructor and read in every
     * adapter callback.
     */
    public final int viewType;
    public final Context context;
    /**
     * Not final, so callers may swap in another list; RecyclerView only shows the change after the
     * adapter is notified.
     */
    public ArrayList items;
    /**
     * Holds the FolderResultListener or the SearchActivity, depending on mode; it is typed Object,
     * so any user must cast it according to viewType.
     */
    public final Object owner;

    /**
     * Folder mode: the activity serves as the context and the callback is kept as owner.
     */
    public FolderAdapter(ArrayList items, FragmentActivity activity, FolderResultListener callback) {
        this.viewType = 0;
        this.context = activity;
        this.items = items;
        this.owner = callback;
    }

    /**
     * Search mode: items are expected to be VideoItem2 entries.
     */
    public FolderAdapter(Context context, ArrayList items, SearchActivity callback) {
        this.viewType = 1;
        this.context = context;
        this.items = items;
        this.owner = callback;
    }

    @Override
    public final int getItemCount() {
        // Both modes count the same list, so the row count is always items.size().
        switch (viewType) {
            case 0:
                Handler handler = Splash_activity.splashHandler;
                items.size();
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        switch (viewType) {
            case 0: {
                FolderViewHolder h = (FolderViewHolder) holder;
                // In folder mode every item must be a FolderInfo, or this cast throws.
                FolderInfo folder = (FolderInfo) items.get(pos);
                String name = folder.name;
                Handler handler = Splash_activity.splashHandler;
                Objects.toString(folder.parentPath);
                h.folderName.setText(name);
                StringBuilder sb = new StringBuilder();
                h.folderCount.setText(TextHelper.concat(sb, folder.countText, " Video"));
                // Kind 2 of RowAndDialogClickListener receives this adapter and the bound folder,
                // so a tap carries the FolderInfo of this row.
                app.listeners.RowAndDialogClickListener listener = new app.listeners.RowAndDialogClickListener(this, 2, folder);
                h.itemView.setOnClickListener(listener);
                return;
            }
            default: {
                CompactVideoViewHolder h = (CompactVideoViewHolder) holder;
                VideoItem2 video = (VideoItem2) items.get(pos);
                Handler handler = Splash_activity.splashHandler;
                String name = video.name;
                Glide.with(context).load("file://" + ((VideoItem2) items.get(pos)).path).skipMemoryCache(false).into(h.thumbnail);
                int backgroundColor = Color.parseColor("#FFFFFF");
                h.selectLayout.setBackgroundColor(backgroundColor);
                // Every bind resets the selection overlay to invisible, so a recycled holder never
                // keeps an earlier row's highlight.
                h.selectLayout.setAlpha(0.0f);
                String videoName = ((VideoItem2) items.get(pos)).name;
                h.name.setText(videoName);
                String durationText = FolderGetVideoActivity.formatDuration(((VideoItem2) items.get(pos)).duration);
                h.duration.setText(durationText);
                String videoSize = video.size;
                h.size.setText(videoSize);
                // The position is captured at bind time, so rows must be rebound after items are
                // inserted or removed for taps to match the list.
                ActionClickListener listener = new ActionClickListener(this, pos, video, 6);
                h.itemView.setOnClickListener(listener);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int type) {
        // The type argument is ignored; the mode fixed at construction picks the layout and the
        // holder class.
        switch (viewType) {
            case 0: {
                View itemView;
                // Reads "FolderKey1" (default 0) into the shared folderViewType each time a holder
                // is created. A value of 0 inflates folderitem and any other value inflates
                // folderitem1. Holders that already exist keep their layout until new ones are
                // created.
                if ((com.bumptech.glide.AppPreferences.folderViewType = com.bumptech.glide.AppPreferences.iconPreferences.getInt("FolderKey1", 0)) == 0) {
                    itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.folderitem, recyclerView, false);
                } else {
                    itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.folderitem1, recyclerView, false);
                }
                return new FolderViewHolder(itemView);
            }
            default: {
                View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.srarchitem, recyclerView, false);
                return new CompactVideoViewHolder(itemView);
            }
        }
    }
}
