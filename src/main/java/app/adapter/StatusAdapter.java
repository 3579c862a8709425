/*
 * Adapts a list of status items, held as VideoItem, to a RecyclerView; each item is either a URI
 * string or a File. Binding shows the play icon for names ending in ".mp4" and loads the thumbnail
 * with Glide. It shows the download overlay only while no copy exists at
 * DCIM/<MainApplication.folderName>/<item name>. The overlay click goes to ActionClickListener
 * kind 0, which saves the item and hides the overlay. The row click goes to ListItemClickListener
 * kind 1. The activity must be non-null whenever rows bind.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.model.VideoItem;

public final class StatusAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    /**
     * Passed with the activity to MediaStorage.save when a row's download overlay is tapped.
     */
    public final RelativeLayout layout;
    public final FragmentActivity activity;


    public StatusAdapter(ArrayList items, RelativeLayout layout, FragmentActivity activity) {
        this.items = items;
        this.layout = layout;
        this.activity = activity;

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        StatusViewHolder h = (StatusViewHolder) holder;
        ArrayList list = items;
        VideoItem item = (VideoItem) list.get(pos);
        boolean isUri = item.isUri;
        ImageView icon = h.playIcon;
        String uri = item.path;
        java.io.File file = item.file;
        // Only a lowercase ".mp4" suffix counts as video; for example "clip.MP4" or a ".3gp" file
        // gets no play icon.
        boolean isVideo = isUri ? uri.endsWith(".mp4") : file.getPath().endsWith(".mp4");
        if (isVideo) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        Handler handler = Splash_activity.splashHandler;
        ImageView thumb = h.thumbnail;
        View downloadOverlay = h.downloadOverlay;
        boolean isUri2 = item.isUri;
        FragmentActivity context = this.activity;
        // The item's name is the file name looked for in the save folder: with folderName F and
        // name "a.jpg", the check is for <DCIM>/F/a.jpg.
        String relativePath = item.name;
        if (isUri2) {
            Objects.toString(list);
            // A missing activity throws instead of loading, because a thumbnail cannot be loaded
            // without an attached host.
            if (context != null) {
                com.bumptech.glide.Glide.with(context).load(uri).into(thumb);
                StringBuilder savedPath = new StringBuilder();
                // The DCIM File is appended through its toString, which is its path, so this
                // branch builds the same path string as the File branch below.
                savedPath.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)).append(File.separator).append(MainApplication.folderName).append("/").append(relativePath);
                java.io.File savedFile = new java.io.File(savedPath.toString());
                savedFile.toString();
                savedFile.exists();
                // Visibility is set both ways on every bind, so a recycled row never keeps another
                // item's download state.
                if (!savedFile.exists()) {
                    downloadOverlay.setVisibility(View.VISIBLE);
                } else {
                    downloadOverlay.setVisibility(View.GONE);
                }
            } else {
                throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            }
        } else if (context != null) {
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
            StringBuilder savedPath = new StringBuilder();
            java.io.File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            savedPath.append(dcimDir.getPath()).append("/").append(MainApplication.folderName).append("/").append(relativePath);
            com.bumptech.glide.RequestBuilder<Drawable> request = requestManager.load(file);
            request.into(thumb);
            java.io.File savedFile = new java.io.File(savedPath.toString());
            savedFile.exists();
            if (!savedFile.exists()) {
                downloadOverlay.setVisibility(View.VISIBLE);
            } else {
                downloadOverlay.setVisibility(View.GONE);
            }
        } else {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        // The holder goes to the listener so it can hide this row's overlay after saving; the item
        // itself is passed, not its position.
        downloadOverlay.setOnClickListener(new ActionClickListener(this, item, h, 0));
        // Kind 1 receives the position captured at bind time.
        ListItemClickListener clickListener = new ListItemClickListener(this, pos, 1);
        h.itemView.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_status, recyclerView, false);
        return new StatusViewHolder(itemView);
    }
}
