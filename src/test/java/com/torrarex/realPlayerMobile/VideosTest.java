package com.torrarex.realPlayerMobile;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Device;
import testsupport.MediaProvider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void videosTabListsTheDevicesVideosNewestFirst() {
        MediaProvider media = MediaProvider.install();
        Device.returningUser("en", true);
        Device.video(media, "DCIM/Camera", "beach.mp4", 3_000_000, 65_000, 1_700_000_000L);
        Device.video(media, "Movies", "concert.mp4", 12_000_000, 240_000, 1_700_100_000L);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = main.findViewById(R.id.rcvlist);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("concert.mp4", text(first, R.id.txtName));
        assertEquals("04:00", text(first, R.id.durision));
        assertEquals("11.44MB", text(first, R.id.txtsize));
        assertEquals("beach.mp4", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.txtName));
    }
}
