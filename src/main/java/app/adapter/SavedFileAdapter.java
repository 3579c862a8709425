/*
 * Adapts a list of VideoItem entries to the saved-files screen. Binding loads each thumbnail with
 * Glide, either from the item's path string or from its File, and shows a play icon only for
 * videos. It then attaches two SavedFileClickListener instances: kind 0 on the delete button and
 * kind 1 on the thumbnail. Glide's context is captured from the parent view in onCreateViewHolder.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrarex.realPlayerMobile.AllActivity.SaveActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.callbacks.SavedFileListener;
import app.model.VideoItem;

public final class SavedFileAdapter extends RecyclerView.Adapter {
    /**
     * Stays null until onCreateViewHolder() runs, so binding depends on at least one holder having been created
     * first.
     */
    public android.content.Context context;
    /**
     * Every element must be a VideoItem, because each bind casts it.
     */
    public final java.util.List items;
    public final SaveActivity activity;
    public final SavedFileListener listener;

    public SavedFileAdapter(ArrayList items, SaveActivity activity, SavedFileListener listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        SavedFileViewHolder h = (SavedFileViewHolder) holder;
        Handler handler = Splash_activity.splashHandler;
        items.size();
        Objects.toString(items);
        String title = ((VideoItem) items.get(pos)).name;
        Objects.toString(((VideoItem) items.get(pos)).file);
        java.util.List list = items;
        VideoItem source = (VideoItem) list.get(pos);
        com.bumptech.glide.RequestBuilder<Drawable> request;
        // isUri picks the source: the path string is loaded as a URI string, otherwise the File is
        // handed to Glide.
        if (source.isUri) {
            request = com.bumptech.glide.Glide.with(context).load(source.path);
        } else {
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
            request = requestManager.load(source.file);
        }
        request.into(h.thumbnail);
        // A recycled row that showed a video has its play icon cleared for an image.
        if (source.isVideo) {
            h.playIcon.setImageResource(R.drawable.ic_play22);
        } else {
            h.playIcon.setImageDrawable(null);
        }
        // Both listeners capture pos at bind time, so after a delete shifts the list, rows must be
        // rebound for later taps to match.
        SavedFileClickListener deleteListener = new SavedFileClickListener(this, source, pos, 0);
        h.deleteButton.setOnClickListener(deleteListener);
        LayoutInflater.from(context).inflate(R.layout.view_video_full_screen, null);
        Objects.toString(list);
        h.thumbnail.setOnClickListener(new SavedFileClickListener(this, source, pos, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        // RecyclerView always creates a holder before binding it, so this assignment runs before
        // any bind reads the context.
        context = recyclerView.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_saved_files, recyclerView, false);
        return new SavedFileViewHolder(itemView);
    }
}
