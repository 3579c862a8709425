/*
 * Handles clicks for two row actions, chosen by kind, using three untyped slots whose types depend
 * on that kind. For kind 0 the slots hold a StatusAdapter, a VideoItem and a StatusViewHolder. The
 * handler marks the folder and video lists for refresh, saves the item through MediaStorage, shows
 * a toast and hides the row's download overlay. For every other kind the second slot is a Context
 * and the third an Activity, which together open this app's page in the system application
 * settings.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.R;

import app.core.NotificationMediaHandler;
import app.media.MediaStorage;
import app.model.VideoItem;
import app.statusviewer.FolderFragment;
import app.statusviewer.VideoListFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and fixes which cast first, second and third must survive, so a
     * kind that does not match its slots throws ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View v) {
        // kind 0 saves a status item; any other kind opens the app's settings page
        switch (this.kind) {
            case 0:
                FolderFragment.refreshPending = true;
                MainActivity.folderFragment.refresh();
                MainActivity.videoListFragment.refresh();
                VideoListFragment.needsRefresh = true;
                VideoItem video = (VideoItem) second;
                StatusAdapter adapter = (StatusAdapter) first;
                MediaStorage.save(video, adapter.activity, adapter.layout);
                Toast.makeText(adapter.activity, R.string.Download_Successful__, Toast.LENGTH_SHORT).show();
                ((StatusViewHolder) third).downloadOverlay.setVisibility(View.GONE);
                return;
            default:
                NotificationMediaHandler.permissionDialog.dismiss();
                // The flag is set before startActivityForResult, so it is already raised when the
                // app leaves for the settings screen.
                AppOpenManager_Vp.skipAppOpenAd = true;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context ctx = (Context) second;
                // Uri.fromParts yields a "package:<this app's package>" URI, which tells the
                // application details settings screen which app to show.
                intent.setData(Uri.fromParts("package", ctx.getPackageName(), null));
                ((Activity) third).startActivityForResult(intent, 101);
        }
    }
}
