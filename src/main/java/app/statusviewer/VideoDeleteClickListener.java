/*
 * Handles the buttons of a single-video delete dialog: kind 0 closes it, and any other kind
 * deletes the video described by the ActionClickListener. Deletion reads the target fragment, the
 * item and its list position from that listener. It removes the entry from the fragment's list,
 * deletes the media-store row by content Uri, then rebuilds the adapter and layout manager from
 * the stored view mode and re-sorts. It raises the same shared refresh and ad-skip flags as
 * DeleteConfirmClickListener.
 */
package app.statusviewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import callbacks.DeleteRequestListener;
import app.adapter.VideoListAdapter;
import com.bumptech.glide.AppPreferences;
import app.core.NotificationMediaHandler;
import app.listeners.ActionClickListener;
import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.R;

import java.util.Objects;

public final class VideoDeleteClickListener implements View.OnClickListener {
    // 0 dismisses the dialog, any other value deletes the video
    public final int kind;

    /**
     * target must be a VideoListFragment and data a VideoItem2, since both are cast without checks
     * on click.
     */
    public VideoDeleteClickListener(ActionClickListener actionClickListener, int kind) {
        this.actionListener = actionClickListener;
        this.kind = kind;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Cancel only dismisses; the list and media store are untouched.
                VideoListFragment fragment = (VideoListFragment) actionListener.target;
                fragment.deleteDialog.dismiss();
                return;
            }
            default: {
                ((VideoListFragment) actionListener.target).deleteDialog.dismiss();
                MainActivity.instance.onMediaDeleted();
                FolderFragment.refreshPending = true;
                AppOpenManager_Vp.skipAppOpenAd = true;
                VideoListFragment fragment = (VideoListFragment) actionListener.target;
                // The content Uri is built from the item's file path with the application context
                // before the list entry is removed.
                Uri targetUri = fragment.getVideoContentUri(fragment.getActivity().getApplicationContext(), ((model.VideoItem2) actionListener.data).path
                );
                Objects.toString(targetUri);

                // position must still index fragment.videoList here; removing first keeps the adapter
                // in step when it is notified.
                fragment.videoList.remove(actionListener.position);

                // The Uri captured above still names the removed item, so the delete targets the
                // right row.
                AppPreferences.deleteFromMediaStore(fragment.getActivity().getApplicationContext(), targetUri);
                Toast.makeText(
                        fragment.getActivity(),
                        R.string.Delete_Success,
                        Toast.LENGTH_SHORT
                ).show();
                // The current adapter is told of the removal before it is replaced below.
                fragment.adapter.notifyDataSetChanged();

                int value = AppPreferences.preferences.getInt("VideoKey", 0);
                // The stored view mode is mirrored into AppPreferences.lastValue on every delete.
                AppPreferences.lastValue = value;
                // "VideoKey" 0 selects the single-column list, otherwise a two-column grid
                if (value == 0) {

                    // A fresh adapter wraps the same videoList with a new callback bound to this
                    // listener; 12 here and 15 in the grid branch are passed through unchanged.
                    fragment.adapter = new VideoListAdapter(
                            fragment.getContext(),
                            fragment.getActivity(),
                            fragment.videoList,
                            new DeleteRequestListener(
                                    12,
                                    VideoDeleteClickListener.this));

                    fragment.recyclerView.setAdapter(fragment.adapter);
                    Context ctx = fragment.getActivity().getApplicationContext();
                    // Only stored on the fragment here; it is applied once after both branches.
                    fragment.layoutManager =
                            new GridLayoutManager(ctx, 1);
                } else {

                    fragment.adapter = new VideoListAdapter(
                            fragment.getContext(),
                            fragment.getActivity(),
                            fragment.videoList,
                            new NotificationMediaHandler(
                                    15,
                                    VideoDeleteClickListener.this));

                    fragment.recyclerView.setAdapter(fragment.adapter);
                    Context ctx = fragment.getActivity().getApplicationContext();
                    fragment.layoutManager =
                            new GridLayoutManager(ctx, 2);
                }

                fragment.recyclerView.setLayoutManager(
                        fragment.layoutManager);

                // Sorting runs after the new adapter and layout manager are attached.
                fragment.sortVideos();

                // For example, deleting the only video leaves size 0, so the not-found view
                // replaces the list and the bottom ad area is hidden.
                if (fragment.videoList.size() == 0) {
                    fragment.notFoundLayout.setVisibility(View.VISIBLE);
                    fragment.recyclerView.setVisibility(View.GONE);
                    MainActivity.adsBottomLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Supplies the target fragment, the item and its position for each click.
     */
    public final ActionClickListener actionListener;
}
