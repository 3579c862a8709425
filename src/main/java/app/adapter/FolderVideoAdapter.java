/*
 * Binds a list of VideoItem2 entries to rows of a RecyclerView through FolderVideoViewHolder. The
 * row layout depends on the cached AppPreferences.lastValue. Selection state lives in two places:
 * the static selectionMode flag and selectedPaths list, which every instance shares, and each
 * item's own selected flag. Clicks are handed to separate listener classes that receive this
 * adapter, the item, the holder and the bound position.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener;

import callbacks.ItemCallback;

import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.R;

import java.util.ArrayList;
import java.util.Objects;

import model.VideoItem2;

public final class FolderVideoAdapter extends RecyclerView.Adapter {

    /**
     * The constructor stores the caller's list reference, so changes the caller makes to that list
     * show up here once the adapter is notified.
     */
    public ArrayList<VideoItem2> videos;
    public final Context context;
    public final ItemCallback callback;
    /**
     * Static, so it is shared by every instance and outlives any single adapter.
     */
    public static final ArrayList selectedPaths = new ArrayList();
    /**
     * Static and read on every bind; after changing it, rows keep the old menu and checkbox state
     * until they are rebound.
     */
    public static boolean selectionMode = false;

    @Override
    public final int getItemCount() {
        return this.videos.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final VideoItem2 video = this.videos.get(position);
        FolderVideoViewHolder viewHolder = (FolderVideoViewHolder) holder;

        Handler handler = Splash_activity.splashHandler;
        Objects.toString(this.videos);
        FolderGetVideoActivity activity = FolderGetVideoActivity.instance;

        // Load video thumbnail
        com.bumptech.glide.Glide.with(this.context).load("file://" + video.path).skipMemoryCache(false)
                .into(viewHolder.thumbnail);

        // Reset background and selection state
        viewHolder.selectLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // Alpha 0 makes the white selection overlay invisible, so a recycled row never shows a
        // previous highlight.
        viewHolder.selectLayout.setAlpha(0.0F);

        // Set video details
        viewHolder.name.setText(video.name);
        String durationText = FolderGetVideoActivity.formatDuration(video.duration);
        viewHolder.duration.setText(durationText);
        viewHolder.size.setText(video.size);

        // Handle 3-dot menu and selection checkbox visibility
        if (selectionMode) {
            viewHolder.menu.setVisibility(View.GONE);
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.menu.setVisibility(View.VISIBLE);
        }

        // Long press listener
        viewHolder.itemView.setOnLongClickListener(new LongPressListener(0));

        // Click listener for the video item
        viewHolder.itemView.setOnClickListener(new VideoItemClickListener(this, video, viewHolder, position, 0));

        selectedPaths.size();

        // 3-dot menu click listener
        viewHolder.menu.setOnClickListener(new ActionClickListener(this, position, viewHolder, 4));

        // Set checkbox state and click listener
        viewHolder.checkBox.setChecked(this.videos.get(position).selected);
        viewHolder.checkBox.setTag(this.videos.get(position));
        viewHolder.checkBox.setOnClickListener(new ListItemClickListener(this, position, 2));

        // A view keeps only one click listener, so this replaces the ListItemClickListener set
        // just above; checkbox taps reach VideoItemClickListener with mode 1.
        viewHolder.checkBox.setOnClickListener(new VideoItemClickListener(this, video, viewHolder, position, 1));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Reads only the cached value, which VideoListAdapter refreshes from preferences; 0 picks
        // videoitem and any other value picks videoitem_1.
        if (com.bumptech.glide.AppPreferences.lastValue == 0) {
            return new FolderVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.videoitem, parent, false));
        } else {
            return new FolderVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.videoitem_1, parent, false));
        }
    }

    public FolderVideoAdapter(ArrayList<VideoItem2> videos, Context context, ItemCallback callback) {
        this.videos = videos;
        this.context = context;
        boolean[] selections = new boolean[this.videos.size()];
        this.callback = callback;
    }
}
