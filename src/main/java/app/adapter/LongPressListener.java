/*
 * Turns one of two screens into multi-select mode on a long press, chosen by kind. Kind 0 works on
 * the static FolderGetVideoActivity instance: it shows the selection bar, resets the count,
 * reloads the videos, installs a new FolderVideoAdapter and layout manager, and then wires the
 * delete, delete-all and select-all buttons. Any other kind does the same for the static
 * VideoListFragment instance, letting MainActivity enter selection mode first when the fragment
 * has an activity. Both paths set the static selection flags before building the new adapter, and
 * both need the static instance fields to point at a live screen.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.R;

import java.util.ArrayList;

import app.callbacks.HostActivity;
import app.listeners.FolderActionClickListener;
import app.listeners.FolderActivityAction;
import app.statusviewer.VideoListItemListener;
import app.statusviewer.VideoListItemTapListener;
import app.statusviewer.SortDialogActionListener;
import app.statusviewer.VideoListFragment;

public final class LongPressListener implements View.OnLongClickListener {
    /**
     * 0 targets the folder video screen; any other value targets the video list fragment.
     */
    public final int kind;

    public LongPressListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View v) {
        ArrayList items;
        GridLayoutManager manager;
        switch (this.kind) {
            case 0:
                FolderGetVideoActivity activity = FolderGetVideoActivity.instance;
                activity.selectLayout.setVisibility(View.VISIBLE);
                activity.mainLayout.setVisibility(View.GONE);
                activity.selectAllIcon.setImageResource(R.drawable.ic_all_select10);
                // A new selection starts with nothing selected, so select-all's next tap selects all.
                FolderGetVideoActivity.deselectedAll = true;
                // Set before the adapter below is rebuilt, so its rows bind in selection mode.
                FolderVideoAdapter.selectionMode = true;
                activity.selectedCountText.setText("0 Selected");
                // lastValue picks the layout: 0 gives a one-column list with FolderActivityAction
                // kind 1, and any other value gives a two-column grid with kind 2.
                int layoutMode = com.bumptech.glide.AppPreferences.lastValue;
                if (layoutMode == 0) {
                    activity.layoutToggleIcon.setImageResource(R.drawable.ic_list);
                    // The videos are reloaded first so the new adapter receives the fresh
                    // videoList.
                    activity.loadVideos();
                    items = activity.videoList;
                    FolderActivityAction listener = new FolderActivityAction(activity, 1);
                    activity.videoAdapter = new FolderVideoAdapter(items, activity, listener);
                    activity.getApplicationContext();
                    manager = new GridLayoutManager(activity.getApplicationContext(), 1);
                } else {
                    activity.loadVideos();
                    activity.layoutToggleIcon.setImageResource(R.drawable.ic_gride);
                    items = activity.videoList;
                    FolderActivityAction gridListener = new FolderActivityAction(activity, 2);
                    activity.videoAdapter = new FolderVideoAdapter(items, activity, gridListener);
                    activity.getApplicationContext();
                    manager = new GridLayoutManager(activity.getApplicationContext(), 2);
                }
                activity.videoRecycler.setLayoutManager(manager);
                // The new adapter replaces the old one, so every row is bound again with the
                // selection flag already set.
                activity.videoRecycler.setAdapter(activity.videoAdapter);
                // Kinds 6, 7 and 8 tie delete, delete-all and select-all to the activity; these
                // listeners are attached only when selection mode starts.
                activity.deleteLayout.setOnClickListener(new FolderActionClickListener(activity, 6));
                activity.deleteAllLayout.setOnClickListener(new FolderActionClickListener(activity, 7));
                activity.selectAllIcon.setOnClickListener(new FolderActionClickListener(activity, 8));
                break;
            default:
                VideoListFragment fragment = VideoListFragment.instance;
                // Set before the new VideoListAdapter is built below, so its rows bind in
                // selection mode.
                VideoListAdapter.selectionMode = true;
                HostActivity host = (HostActivity) fragment.getActivity();
                // A detached fragment has no activity, and in that case MainActivity's selection
                // setup is skipped.
                if (host != null) {
                    ((MainActivity) host).enterSelectionMode(fragment.bottomLayout, fragment.deleteAllLayout, fragment.adapter, fragment.videoList, 0);
                }
                // The "VideoKey" preference (default 0) is copied into the shared lastValue, which
                // kind 0 reads to pick its layout. A value of 0 gives a one-column list with
                // VideoListItemListener, and any other value gives a two-column grid with
                // VideoListItemTapListener.
                int viewType = com.bumptech.glide.AppPreferences.preferences.getInt("VideoKey", 0);
                com.bumptech.glide.AppPreferences.lastValue = viewType;
                if (viewType == 0) {
                    fragment.adapter = new VideoListAdapter(fragment.getContext(), fragment.getActivity(), fragment.videoList, new VideoListItemListener(fragment, 1));
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.getActivity().getApplicationContext();
                    fragment.layoutManager = new GridLayoutManager(fragment.getActivity().getApplicationContext(), 1);
                } else {
                    fragment.adapter = new VideoListAdapter(fragment.getContext(), fragment.getActivity(), fragment.videoList, new VideoListItemTapListener(fragment, 1));
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.getActivity().getApplicationContext();
                    fragment.layoutManager = new GridLayoutManager(fragment.getActivity().getApplicationContext(), 2);
                }
                fragment.recyclerView.setLayoutManager(fragment.layoutManager);
                // Kinds 3 and 4 tie delete and delete-all to the fragment for this selection
                // session.
                fragment.deleteLayout.setOnClickListener(new SortDialogActionListener(fragment, 3));
                fragment.deleteAllLayout.setOnClickListener(new SortDialogActionListener(fragment, 4));
        }
        // Returning true consumes the long press, so the view does not also fire its normal click.
        return true;
    }
}
