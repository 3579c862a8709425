/*
 * Drives the search screen under Robolectric. setUp fills a media store with three videos, builds
 * the main screen, clicks its search icon and opens the started intent as the search screen. The
 * tests type into the edit text and read the rows back as "name size" strings. They check
 * filtering, the empty view and clear button, the play intent with the queue stored in
 * preferences, and the back button.
 */
package com.torrarex.realPlayerMobile;

import android.content.Intent;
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
import testsupport.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search screen, opened from the main screen's search icon. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private SearchActivity search;
    private MediaProvider media;
    /** The cursors left open before the search screen opened. */
    private int openBefore;

    @Before
    public void setUp() {
        media = MediaProvider.install();
        Device.returningUser("en", true);
        // The shown sizes divide the byte count by 1024 twice: 3,000,000 shows as 2.86MB and
        // 12,000,000 as 11.44MB, while 900 stays 900B.
        Device.video(media, "DCIM/Camera", "Beach Day.mp4", 3_000_000, 65_000, 1_700_000_000L);
        Device.video(media, "Movies", "concert.mp4", 12_000_000, 240_000, 1_700_100_000L);
        Device.video(media, "Movies", "beachball.mp4", 900, 30_000, 1_700_050_000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.Searchimg).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Counted just before the search screen opens, so the later assertion shows the screen
        // left no more cursors open than it found.
        openBefore = media.openCursors();
        search = Ui.open(SearchActivity.class, intent);
    }

    private RecyclerView list() {
        return search.findViewById(R.id.rcvvideolist);
    }

    /** The rows as shown: "name size". */
    private List<String> rows() {
        return Ui.rows(list(), R.id.txtName, R.id.txtsize);
    }

    /**
     * Sets the text directly, then idles the main looper so work posted by the text change runs
     * before rows() reads the list.
     */
    private void type(String text) {
        ((TextView) search.findViewById(R.id.editText)).setText(text);
        Ui.idle();
    }

    @Test
    public void typePartOfANameAndPlayTheResult() {
        // Before any typing all three videos show, in descending order of the last value given to
        // Device.video in setUp.
        assertEquals(Arrays.asList("concert.mp4 11.44MB", "beachball.mp4 900B", "Beach Day.mp4 2.86MB"), rows());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_adstext).getVisibility());
        assertEquals(openBefore, media.openCursors());

        // Upper-case "DAY" still matches "Beach Day.mp4", so the match ignores case.
        type("DAY");
        assertEquals(Arrays.asList("Beach Day.mp4 2.86MB"), rows());
        Ui.row(list(), 0).performClick();
        Intent play = shadowOf(search).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The position is 0 within the one-row filtered list, and the stored queue holds only that
        // row rather than all three videos.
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
        // "beach" matches both "beachball.mp4" and "Beach Day.mp4" but not "concert.mp4".
        type("beach");
        assertEquals(Arrays.asList("beachball.mp4 900B", "Beach Day.mp4 2.86MB"), rows());
        type("xyz");
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.noDataLayout.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.imgclose).getVisibility());

        // Clearing empties the edit text, hides the empty view and brings back all three rows; the
        // idle lets posted work finish before those reads.
        search.findViewById(R.id.imgclose).performClick();
        Ui.idle();
        assertEquals("", search.searchEditText.getText().toString());
        assertEquals(View.GONE, search.noDataLayout.getVisibility());
        assertEquals(3, rows().size());
    }
}
