package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.y_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c1_2;
import androidx.recyclerview.widget.e0_2;

import app.callbacks.FolderCallback;
import app.listeners.VideoClickListener;
import app.model.FolderItem;
import app.model.VideoFile;
import app.util.TextHelper;
import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.AllActivity.SearchActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One adapter for two row types chosen by the constructor: viewType 0 shows folders, 1 shows
 * videos in search results.
 */
public final class FolderAdapter extends e0_2 {
    public final int viewType;
    public final Context context;
    public ArrayList items;
    public final Object owner;

    /**
     * Folder mode: the fragment serves as the context and the callback is kept as owner.
     */
    public FolderAdapter(ArrayList items, y_2 fragment, FolderCallback callback) {
        this.viewType = 0;
        this.context = fragment;
        this.items = items;
        this.owner = callback;
    }

    /**
     * Search mode: items are expected to be VideoFile entries.
     */
    public FolderAdapter(Context context, ArrayList items, SearchActivity callback) {
        this.viewType = 1;
        this.context = context;
        this.items = items;
        this.owner = callback;
    }

    @Override
    public final int a() {
        // Both branches return the same count; an empty list shows no rows.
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
    public final void d(c1_2 holder, int pos) {
        switch (viewType) {
            case 0: {
                FolderViewHolder h = (FolderViewHolder) holder;
                // In folder mode every item must be a FolderItem, or this cast throws.
                FolderItem folder = (FolderItem) items.get(pos);
                String name = folder.name;
                Handler handler = Splash_activity.splashHandler;
                Objects.toString(folder.path);
                h.folderName.setText(name);
                StringBuilder sb = new StringBuilder();
                // The count is prefixed to " Video" with no plural handling, so 1 shows as "1
                // Video".
                h.folderCount.setText(TextHelper.concat(sb, folder.count, " Video"));
                androidx.appcompat.widget.c_2 listener = new androidx.appcompat.widget.c_2(this, 2, folder);
                h.a.setOnClickListener(listener);
                return;
            }
            default: {
                CompactVideoViewHolder h = (CompactVideoViewHolder) holder;
                VideoFile video = (VideoFile) items.get(pos);
                Handler handler = Splash_activity.splashHandler;
                String name = video.name;
                ((com.bumptech.glide.o_2) com.bumptech.glide.b_2.d(context).k("file://" + ((VideoFile) items.get(pos)).path).m(false)).u(h.thumbnail);
                int n = Color.parseColor("#FFFFFF");
                h.selectLayout.setBackgroundColor(n);
                // Alpha 0 hides the selection highlight for every row bound in this adapter.
                h.selectLayout.setAlpha(0.0f);
                String videoName = ((VideoFile) items.get(pos)).name;
                h.name.setText(videoName);
                String durationText = FolderGetVideoActivity.formatDuration(((VideoFile) items.get(pos)).duration);
                h.duration.setText(durationText);
                String videoSize = video.size;
                h.size.setText(videoSize);
                // The bound position is captured, so it goes stale if the list changes without a
                // rebind.
                VideoClickListener listener = new VideoClickListener(this, pos, video, 6);
                h.a.setOnClickListener(listener);
                return;
            }
        }
    }

    @Override
    public final c1_2 e(RecyclerView recyclerView) {
        switch (viewType) {
            case 0: {
                View itemView;
                // The stored folder layout choice is read on each holder creation and also cached;
                // 0 picks the default layout, anything else picks the alternate one.
                if ((com.bumptech.glide.d_2.m = com.bumptech.glide.d_2.o.getInt("FolderKey1", 0)) == 0) {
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
