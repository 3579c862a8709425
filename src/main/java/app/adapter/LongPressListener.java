package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.R;

import java.util.ArrayList;

import app.callbacks.HostActivity;
import app.listeners.FolderActionClickListener;
import app.listeners.GridItemClickListener;
import app.listeners.ListItemClickListener;
import app.statusviewer.FolderItemListener;
import app.statusviewer.FolderItemTapListener;
import app.statusviewer.SortDialogActionListener;
import app.statusviewer.VideoListFragment;

/**
 * A long press enters selection mode; kind 0 acts on the folder video screen, any other kind on
 * the video list fragment.
 */
public final class LongPressListener implements View.OnLongClickListener {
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
                // Relies on static instances; either one being null makes this throw.
                FolderGetVideoActivity activity = FolderGetVideoActivity.instance;
                activity.selectionLayout.setVisibility(View.VISIBLE);
                activity.normalLayout.setVisibility(View.GONE);
                activity.selectAllIcon.setImageResource(R.drawable.ic_all_select10);
                // Set before the adapter is rebuilt, so new rows bind in selection mode.
                FolderVideoAdapter.selectionMode = true;
                activity.selectedCountText.setText("0 Selected");
                // Layout mode 0 is a one-column list; any other value is a two-column grid.
                int layoutMode = com.bumptech.glide.d_2.l;
                if (layoutMode == 0) {
                    activity.viewModeIcon.setImageResource(R.drawable.ic_list);
                    activity.loadVideos();
                    items = activity.videoList;
                    ListItemClickListener listener = new ListItemClickListener(activity, 1);
                    activity.adapter = new FolderVideoAdapter(items, activity, listener);
                    activity.getApplicationContext();
                    manager = new GridLayoutManager(1);
                } else {
                    activity.loadVideos();
                    activity.viewModeIcon.setImageResource(R.drawable.ic_gride);
                    items = activity.videoList;
                    GridItemClickListener gridListener = new GridItemClickListener(activity, 2);
                    activity.adapter = new FolderVideoAdapter(items, activity, gridListener);
                    activity.getApplicationContext();
                    manager = new GridLayoutManager(2);
                }
                // A fresh adapter and layout manager replace the old ones, so scroll position is
                // lost.
                activity.recyclerView.setLayoutManager(manager);
                activity.recyclerView.setAdapter(activity.adapter);
                activity.deleteButton.setOnClickListener(new FolderActionClickListener(activity, 6));
                activity.shareButton.setOnClickListener(new FolderActionClickListener(activity, 7));
                activity.selectAllIcon.setOnClickListener(new FolderActionClickListener(activity, 8));
                break;
            default:
                VideoListFragment fragment = VideoListFragment.instance;
                VideoListAdapter.selectionMode = true;
                // The selection header appears only when the fragment is attached to a host.
                HostActivity host = (HostActivity) fragment.f();
                if (host != null) {
                    ((MainActivity) host).enterSelectionMode(fragment.normalHeader, fragment.selectHeader, fragment.adapter, fragment.videos, 0);
                }
                // Reads the saved view type and updates the shared layout mode with it.
                int viewType = com.bumptech.glide.d_2.n.getInt("VideoKey", 0);
                com.bumptech.glide.d_2.l = viewType;
                if (viewType == 0) {
                    fragment.adapter = new VideoListAdapter(fragment.i(), fragment.f(), fragment.videos, new FolderItemListener(fragment, 1));
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.f().getApplicationContext();
                    fragment.layoutManager = new GridLayoutManager(1);
                } else {
                    fragment.adapter = new VideoListAdapter(fragment.i(), fragment.f(), fragment.videos, new FolderItemTapListener(fragment, 1));
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.f().getApplicationContext();
                    fragment.layoutManager = new GridLayoutManager(2);
                }
                fragment.recyclerView.setLayoutManager(fragment.layoutManager);
                fragment.sortButton.setOnClickListener(new SortDialogActionListener(fragment, 3));
                fragment.selectHeader.setOnClickListener(new SortDialogActionListener(fragment, 4));
        }
        // Returning true consumes the long press, so no normal click follows.
        return true;
    }
}
