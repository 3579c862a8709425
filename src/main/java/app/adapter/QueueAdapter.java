package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c1_2;
import androidx.recyclerview.widget.e0_2;

import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.R;

import java.util.ArrayList;

import app.callbacks.QueueListener;
import app.handlers.DeleteRequestListener;
import app.listeners.VideoClickListener;
import app.model.VideoFile;
import app.sheet.QueueBottomSheet;

/**
 * Lists queued VideoFile items, with a selection flag shared across all instances.
 */
public final class QueueAdapter extends e0_2 {
    /**
     * Static, so it survives adapter re-creation and is shared between screens.
     */
    public static boolean selectionMode;
    public final ArrayList items;
    public final Context context;
    public final QueueBottomSheet thumbnailLoader;
    public final QueueListener listener;

    public QueueAdapter(ArrayList items, Context context, QueueBottomSheet thumbnailLoader, DeleteRequestListener listener) {
        this.items = items;
        this.context = context;
        this.thumbnailLoader = thumbnailLoader;
        this.listener = listener;
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final void d(c1_2 holder, int pos) {
        QueueViewHolder h = (QueueViewHolder) holder;
        ArrayList list = items;
        VideoFile item = (VideoFile) list.get(pos);
        ((com.bumptech.glide.o_2) com.bumptech.glide.b_2.d(context).k("file://" + ((VideoFile) list.get(pos)).path).m(false)).u(h.thumbnail);
        int n = Color.parseColor("#FFFFFF");
        h.selectLayout.setBackgroundColor(n);
        // The highlight is fully transparent, so selection shows nothing in this list.
        h.selectLayout.setAlpha(0.0f);
        String videoName = ((VideoFile) list.get(pos)).name;
        h.nameText.setText(videoName);
        String length = FolderGetVideoActivity.formatDuration(((VideoFile) list.get(pos)).duration);
        h.durationText.setText(length);
        String videoSize = item.size;
        h.sizeText.setText(videoSize);
        Handler handler = Splash_activity.splashHandler;
        list.size();
        // Kind 3 selects the queue behaviour inside VideoClickListener.
        VideoClickListener clickListener = new VideoClickListener(this, pos, item, 3);
        h.a.setOnClickListener(clickListener);
    }

    @Override
    public final c1_2 e(RecyclerView recyclerView) {
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.queue_list, recyclerView, false);
        return new QueueViewHolder(itemView);
    }
}
