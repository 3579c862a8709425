package com.torrarex.realPlayerMobile;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.AllActivity.SearchActivity;
import com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.VideoItem2;
import testsupport.Device;
import testsupport.MediaProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search screen, opened from the main screen's search icon. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private SearchActivity search;

    @Before
    public void setUp() {
        MediaProvider media = MediaProvider.install();
        Device.returningUser("en", true);
        Device.video(media, "DCIM/Camera", "Beach Day.mp4", 3_000_000, 65_000, 1_700_000_000L);
        Device.video(media, "Movies", "concert.mp4", 12_000_000, 240_000, 1_700_100_000L);
        Device.video(media, "Movies", "beachball.mp4", 900, 30_000, 1_700_050_000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.Searchimg).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list() {
        RecyclerView list = search.findViewById(R.id.rcvvideolist);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The rows as shown: "name size". */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        RecyclerView list = list();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(text(row, R.id.txtName) + " " + text(row, R.id.txtsize));
        }
        return rows;
    }

    private void type(String text) {
        ((TextView) search.findViewById(R.id.editText)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typePartOfANameAndPlayTheResult() {
        assertEquals(Arrays.asList("concert.mp4 11.44MB", "beachball.mp4 900B", "Beach Day.mp4 2.86MB"), rows());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_adstext).getVisibility());

        type("DAY");
        assertEquals(Arrays.asList("Beach Day.mp4 2.86MB"), rows());
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(search).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(0, play.getIntExtra("MyLIST_POS", -1));
        ArrayList<VideoItem2> queue = new Gson().fromJson(search.getSharedPreferences("prefsEditor", 0).getString("jsonCars", ""),
                new TypeToken<ArrayList<VideoItem2>>() {}.getType());
        assertEquals(1, queue.size());
        assertEquals("Beach Day.mp4", queue.get(0).name);

        search.findViewById(R.id.loutback).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void noMatchShowsTheEmptyViewAndClearShowsAll() {
        type("beach");
        assertEquals(Arrays.asList("beachball.mp4 900B", "Beach Day.mp4 2.86MB"), rows());
        type("xyz");
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.noDataLayout.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.imgclose).getVisibility());

        search.findViewById(R.id.imgclose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", search.searchEditText.getText().toString());
        assertEquals(View.GONE, search.noDataLayout.getVisibility());
        assertEquals(3, rows().size());
    }
}
