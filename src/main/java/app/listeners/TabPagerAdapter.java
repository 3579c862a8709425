package app.listeners;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.statusviewer.FolderFragment;
import app.statusviewer.PlayListFragment;
import app.statusviewer.VideoListFragment;

import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.R;

/**
 * One adapter serves two owners. Kind 0 gives MainActivity three untitled pages; kind 1 gives
 * TrackSelectionDialog one page per trackSelectionTabs entry.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final int kind;
    public final Object owner;

    public TabPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.kind = 0;
        this.owner = activity;
    }

    public TabPagerAdapter(TrackSelectionDialog dialog, FragmentManager fm) {
        super(fm);
        this.kind = 1;
        this.owner = dialog;
    }

    /**
     * Kind 0 creates the folder, video and status pages, keeping the first two where MainActivity
     * reaches them; kind 1 hands out the dialog's tabs in order.
     */
    @Override
    public Fragment getItem(int position) {
        switch (this.kind) {
            case 0:
                if (position == 0) {
                    MainActivity.folderFragment = new FolderFragment();
                    return MainActivity.folderFragment;
                } else if (position == 1) {
                    MainActivity.videoListFragment = new VideoListFragment();
                    return MainActivity.videoListFragment;
                }
                return new PlayListFragment();
            default:
                return ((TrackSelectionDialog) this.owner).trackSelectionTabs.valueAt(position);
        }
    }

    @Override
    public int getCount() {
        switch (this.kind) {
            case 0:
                return 3;
            default:
                return ((TrackSelectionDialog) this.owner).trackSelectionTabs.size();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (this.kind) {
            case 0:
                return null;
            default:
                TrackSelectionDialog dialog = (TrackSelectionDialog) this.owner;
                Resources res = dialog.getResources();
                // tabTrackTypes must hold an entry for every position in trackSelectionTabs. Types 1, 2 and 3
                // map to the audio, video and text titles; any other type throws
                // IllegalArgumentException.
                int trackType = (Integer) dialog.tabTrackTypes.get(position);
                int strRes;
                if (trackType == 1) {
                    strRes = R.string.exo_track_selection_title_audio;
                } else if (trackType == 2) {
                    strRes = R.string.exo_track_selection_title_video;
                } else if (trackType == 3) {
                    strRes = R.string.exo_track_selection_title_text;
                } else {
                    throw new IllegalArgumentException();
                }
                return res.getString(strRes);
        }
    }
}
