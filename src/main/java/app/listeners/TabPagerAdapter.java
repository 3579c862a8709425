package app.listeners;

import android.content.res.Resources;

import androidx.fragment.app.q0_2;
import androidx.fragment.app.r0_2;
import androidx.fragment.app.w0_2;

import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.R;

/**
 * One adapter serves two owners. Kind 0 gives MainActivity three untitled pages; kind 1 gives
 * TrackSelectionDialog one page per trackTabs entry.
 */
public final class TabPagerAdapter extends w0_2 {
    public final int kind;
    public final Object owner;

    public TabPagerAdapter(MainActivity activity, r0_2 fm) {
        super(fm);
        this.kind = 0;
        this.owner = activity;
    }

    public TabPagerAdapter(TrackSelectionDialog dialog, q0_2 fm) {
        super(fm);
        this.kind = 1;
        this.owner = dialog;
    }

    @Override
    public int c() {
        switch (this.kind) {
            case 0:
                return 3;
            default:
                return ((TrackSelectionDialog) this.owner).trackTabs.size();
        }
    }

    @Override
    public CharSequence d(int position) {
        switch (this.kind) {
            case 0:
                return null;
            default:
                TrackSelectionDialog dialog = (TrackSelectionDialog) this.owner;
                Resources res = dialog.getResources();
                // trackTypes must hold an entry for every position in trackTabs. Types 1, 2 and 3
                // map to the audio, video and text titles; any other type throws
                // IllegalArgumentException.
                int trackType = (Integer) dialog.trackTypes.get(position);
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
