/*
 * Adapts a list of queued VideoItem2 videos to a RecyclerView, with a BottomSheetDialog and a
 * listener kept as fields. Each bind loads the thumbnail from the file path, sets the name,
 * formatted duration and size, and attaches a new click listener built from the adapter, the
 * position and the item. Every row uses one layout.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.R;

import java.util.ArrayList;

import app.callbacks.QueueListener;
import callbacks.DeleteRequestListener;
import app.listeners.ActionClickListener;
import model.VideoItem2;

/**
 * Lists queued VideoItem2 items, with a selection flag shared across all instances.
 */
public final class QueueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static boolean selectionMode;
    public final ArrayList items;
    public final Context context;
    public final BottomSheetDialog dialog;
    /**
     * Typed as QueueListener but assigned the constructor's DeleteRequestListener, so that type
     * must be a QueueListener for this to compile.
     */
    public final QueueListener listener;

    public QueueAdapter(ArrayList items, Context context, BottomSheetDialog dialog, DeleteRequestListener listener) {
        this.items = items;
        this.context = context;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        QueueViewHolder h = (QueueViewHolder) holder;
        ArrayList list = items;
        // Every item must be a VideoItem2, or this cast throws ClassCastException.
        VideoItem2 item = (VideoItem2) list.get(pos);
        Glide.with(context).load("file://" + ((VideoItem2) list.get(pos)).path).skipMemoryCache(false).into(h.thumbnail);
        int n = Color.parseColor("#FFFFFF");
        h.selectLayout.setBackgroundColor(n);
        // Every bind resets the selection overlay to invisible, so a recycled holder never shows
        // an earlier row's highlight.
        h.selectLayout.setAlpha(0.0f);
        String videoName = ((VideoItem2) list.get(pos)).name;
        h.nameText.setText(videoName);
        // A file handed in by another app ("external_files") comes without a duration.
        String length = FolderGetVideoActivity.formatDuration(item.duration == null ? 0L : item.duration);
        h.durationText.setText(length);
        String videoSize = item.size;
        h.sizeText.setText(videoSize);
        Handler handler = Splash_activity.splashHandler;
        list.size();
        // Kind 3 selects the queue behaviour inside ActionClickListener.
        ActionClickListener clickListener = new ActionClickListener(this, pos, item, 3);
        h.itemView.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // One layout, queue_list, serves every row, so viewType is not consulted.
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.queue_list, recyclerView, false);
        return new QueueViewHolder(itemView);
    }
}
