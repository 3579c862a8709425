/*
 * Binds VideoItem2 entries to RecyclerView rows through VideoViewHolder and refreshes the
 * row-layout choice from preferences each time a holder is created. Selection is tracked through
 * the static selectionMode flag, the static selectedVideos list of paths and each item's selected
 * flag. VideoListItemClickListener updates that shared state and reports the selected count
 * through the callback. updateList swaps in a new list and rebinds every row.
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

import app.listeners.ActionClickListener;

import callbacks.SelectionCallback;

import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.R;

import java.util.ArrayList;

import model.VideoItem2;

public  final class VideoListAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    public ArrayList<VideoItem2> videos;
    public final SelectionCallback callback;
     /**
      * Static and read by VideoListItemClickListener through the adapter; visible rows change only
      * when they are rebound.
      */
     public static  boolean selectionMode = false;
    /**
     * Static, so paths stay here across adapter instances; updateList replaces the items but
     * leaves this list untouched.
     */
    public static final ArrayList selectedVideos = new ArrayList();
    public final Context context;


    public VideoListAdapter(Context context,FragmentActivity activity, ArrayList<VideoItem2> videos, SelectionCallback callback) {
        this.videos = videos;
        this.activity=activity;
        this.callback = callback;
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Re-reads the "VideoKey" preference on every holder creation and caches it in lastValue,
        // which FolderVideoAdapter also reads; 0 selects videoitem and any other value selects
        // videoitem_1.
        com.bumptech.glide.AppPreferences.lastValue = com.bumptech.glide.AppPreferences.preferences.getInt("VideoKey", 0);

        if (com.bumptech.glide.AppPreferences.lastValue == 0) {
            return new VideoViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.videoitem, parent, false));
        } else {
            return new VideoViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.videoitem_1, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final VideoItem2 video = videos.get(position);
        final VideoViewHolder viewHolder = (VideoViewHolder) holder;

        Handler handler = Splash_activity.splashHandler;
        String videoName = video.name;

        // Handle selection mode
        if (selectionMode) {
            viewHolder.menu.setVisibility(View.GONE);
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.menu.setVisibility(View.VISIBLE);
        }

        // Null check for activity
        if (activity == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        } else {
            // Load image with Glide
            com.bumptech.glide.Glide.with(activity)
                            .load("file://" + videos.get(position).path)
                            .skipMemoryCache(false)
                    .into(viewHolder.thumbnail);
        }

        // Reset item background and selection state
        viewHolder.selectLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // Alpha 0 hides the selection overlay so a recycled row does not keep a previous
        // highlight.
        viewHolder.selectLayout.setAlpha(0.0F);

        // Set video title
        viewHolder.name.setText(videos.get(position).name);

        // Set video duration
        String durationText = FolderGetVideoActivity.formatDuration(videos.get(position).duration);
        viewHolder.duration.setText(durationText);

        // Set action click for the 3-dot menu
        viewHolder.menu.setOnClickListener(new ActionClickListener(this, position, viewHolder, 5));

        // Long press listener for the entire item
        viewHolder.itemView.setOnLongClickListener(new LongPressListener(1));

        // Checkbox state and click listener
        viewHolder.checkBox.setChecked(videos.get(position).selected);
        viewHolder.checkBox.setTag(videos.get(position));
        viewHolder.checkBox.setOnClickListener(new ListItemClickListener(this, position, 3));

        // Item click listener
        viewHolder.checkBox.setOnClickListener(
                new VideoListItemClickListener(this, video, viewHolder, position, 0)
        );
        // Mode 1 toggles selection in selection mode and otherwise opens the player at this
        // position.
        viewHolder.itemView.setOnClickListener(
                new VideoListItemClickListener(this, video, viewHolder, position, 1)
        );

        // Set file size
        viewHolder.size.setText(video.size);
    }

    @Override
    public int getItemCount() {
        Handler handler = Splash_activity.splashHandler;

        videos.size();

        // Return the number of videos
        return videos.size();
    }

    /**
     * Stores the new list by reference and redraws all rows, with no per-item change animations.
     */
    public void updateList(ArrayList<VideoItem2> list) {
        this.videos = list;
        notifyDataSetChanged();
    }

}
