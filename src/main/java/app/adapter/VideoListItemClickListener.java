/*
 * Handles taps on a row or its checkbox in VideoListAdapter. In selection mode either tap flips
 * the item's selected flag, updates the checkbox, adds or removes the item's path in the adapter's
 * shared selectedVideos list and reports the new count through the adapter's callback. Outside
 * selection mode, only a row tap does anything: it saves the whole list as JSON in preferences and
 * starts VideoPlayActivity at the tapped position.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import app.core.IntentLauncher;

import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity;

import model.VideoItem2;

public final class VideoListItemClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final VideoItem2 video;
    public final VideoViewHolder holder;
    public final int position;
    /**
     * 0 for the checkbox, where taps act only in selection mode; any other value for the row
     * itself.
     */
    public final int mode ;

    public VideoListItemClickListener(VideoListAdapter adapter, VideoItem2 video, VideoViewHolder holder, int position,int mode) {
        // Position is fixed at bind time, so if the list changes without a rebind it can point at
        // a different item.
        this.mode = mode;
        this.adapter = adapter;
        this.video = video;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        switch (mode) {
            case 0:
                if (adapter.selectionMode) {
                    if (video.selected) {
                        Handler handler = Splash_activity.splashHandler;
                        video.selected = false;
                        holder.checkBox.setChecked(false);
                        // Removes the path by equals, so selecting, deselecting and selecting
                        // again leaves one entry, not two.
                        adapter.selectedVideos.remove(video.path);
                    } else {
                        Handler handler = Splash_activity.splashHandler;
                        video.selected = true;
                        holder.checkBox.setChecked(true);
                        adapter.selectedVideos.add(video.path);
                    }

                    // The callback gets the count after the change; for example, selecting a third
                    // video reports 3.
                    adapter.callback.onItemClick(holder.itemView, adapter.selectedVideos.size());
                    adapter.selectedVideos.size();
                }
                break;
            default:
                if (adapter.selectionMode) {
                    if (video.selected) {
                        Handler handler = Splash_activity.splashHandler;
                        video.selected = false;
                        holder.checkBox.setChecked(false);
                        adapter.selectedVideos.remove(video.path);
                    } else {
                        Handler handler = Splash_activity.splashHandler;
                        video.selected = true;
                        holder.checkBox.setChecked(true);
                        adapter.selectedVideos.add(video.path);
                    }

                    adapter.callback.onItemClick(holder.itemView, adapter.selectedVideos.size());
                    adapter.selectedVideos.size();
                } else {
                    // The player reads the list from preferences instead of the intent; commit
                    // writes synchronously, so the data is stored before the activity starts.
                    String jsonCars = (new com.google.gson.Gson()).toJson(adapter.videos);
                    SharedPreferences prefs = adapter.activity.getSharedPreferences("prefsEditor", 0);
                    prefs.edit().putString("jsonCars", jsonCars).commit();

                    Context context = adapter.activity;
                    Intent intent = new Intent(context, VideoPlayActivity.class);
                    // The player gets an index into the saved list; tapping the third row sends 2.
                    intent.putExtra("MyLIST_POS", position);
                    intent.putExtra("video_title", video.name);
                    IntentLauncher.launch(adapter.context, intent);
                }
                break;
        }

    }


}
