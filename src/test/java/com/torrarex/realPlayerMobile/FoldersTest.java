/*
 * Tests the main screen's folder list and how it leads into a folder. Each test puts videos into a
 * fake media provider, then starts MainActivity and reads the folder rows as text. From there a
 * test opens a folder screen and plays one of its videos, or cycles the sort choices. The setUp
 * executor and Ui.idle work together: the folder scan runs inline, and its result waits on the
 * main looper until start or open drains it. The static helpers start, folders and open take no
 * state from an instance, so other test classes in the package can call them.
 */
package com.torrarex.realPlayerMobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.VideoItem2;
import testsupport.Device;
import testsupport.MediaProvider;
import testsupport.Ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Folders tab, and the way into the folder screen. */
@RunWith(RobolectricTestRunner.class)
public class FoldersTest {
    /**
     * Base for every video date in these tests. Dates are built as small offsets from it, so only
     * their order matters.
     */
    static final long T = 1_700_000_000L;
    private MediaProvider media;

    @Before
    public void setUp() {
        // The folder scan (an AsyncTask) runs at once; its result is posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Installed before any activity starts, so the folder scan queries this provider; the
        // field lets videos() and the tests add rows to it.
        media = MediaProvider.install();
        // The second argument is true here, while the permission test passes false and gets a
        // permission request. With true, the list can fill straight after setup.
        Device.returningUser("en", true);
    }

    static MainActivity start() {
        // setup() takes the activity through create, start, resume and visible. The scan has
        // already run inline, but its result is still queued on the main looper, which idle then
        // runs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.idle();
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        // Found through the activity's whole view tree, although the list lives in the folder
        // fragment.
        return main.findViewById(R.id.rcvfolder);
    }

    /** The folder rows as shown: "name count". */
    static List<String> folders(MainActivity main) {
        // Each row's name text is joined with the folder card's text, for example "Movies 2
        // Video".
        return Ui.rows(list(main), R.id.tctfoldername, R.id.folderCard);
    }

    private static String names(MainActivity main) {
        // Names only, joined by spaces, so a whole sort order can be compared as one string such
        // as "Alpha Beta Delta Gamma".
        return String.join(" ", Ui.rows(list(main), R.id.tctfoldername));
    }

    /** Taps a folder row; the interstitial gate lets it through (no ad fills). */
    static Intent open(MainActivity main, int row) {
        // Drains pending layout and bind work, so the row exists before it is tapped.
        Ui.idle();
        Ui.row(list(main), row).performClick();
        // Returns null if the tap started nothing. Each call removes the intent it returns.
        return shadowOf(main).getNextStartedActivity();
    }

    private void videos(String folder, int count, int size, long date) {
        for (int i = 0; i < count; i++) {
            // Each video is dated one step older than the one before, so v0 is the newest at date.
            // The folder's total size is count × size, for example 3 × 1500 = 4500 for Alpha.
            Device.video(media, folder, "v" + i + ".mp4", size, 1000, date - i);
        }
    }

    @Test
    public void foldersListedWithCountsOpenOneAndPlayItsSecondVideo() {
        Device.video(media, "DCIM/Camera", "beach.mp4", 3_000_000, 65_000, T + 100);
        Device.video(media, "Movies", "concert.mp4", 12_000_000, 240_000, T + 300);
        Device.video(media, "Movies", "opera.mp4", 2_000_000, 3_725_000, T + 200);
        // Movies/Trips shows up as its own folder, "Trips", not under Movies. Newest first gives
        // Trips (T+400), Movies (T+300), Camera (T+100).
        Device.video(media, "Movies/Trips", "alps.mp4", 1_000_000, 30_000, T + 400);

        MainActivity main = start();
        // Newest first until the user picks another order.
        assertEquals(Arrays.asList("Trips 1 Video", "Movies 2 Video", "Camera 1 Video"), folders(main));

        // Row 1 in that newest-first order is Movies.
        Intent intent = open(main, 1);
        assertEquals(FolderGetVideoActivity.class.getName(), intent.getComponent().getClassName());
        FolderGetVideoActivity folder = FolderScreenTest.open(intent);
        assertEquals("Movies", Ui.text(folder.getWindow().getDecorView(), R.id.txtName));
        // Only the folder's own videos (not the one in Movies/Trips), newest first.
        RecyclerView videos = folder.findViewById(R.id.rcvvideoget);
        // Sizes are shown in binary megabytes: 12,000,000 / 1,048,576 ≈ 11.44 and 2,000,000 /
        // 1,048,576 ≈ 1.91. Durations are in milliseconds: 240,000 is 04:00, and 3,725,000 is 1 h
        // 2 min 5 s, shown as 01:02:05.
        assertEquals(Arrays.asList("concert.mp4 11.44MB 04:00", "opera.mp4 1.91MB 01:02:05"),
                Ui.rows(videos, R.id.txtName, R.id.txtsize, R.id.durision));

        Ui.row(videos, 1).performClick();
        Intent play = shadowOf(folder).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the tapped row's index into the saved queue, not a path.
        assertEquals(1, play.getIntExtra("MyLIST_POS", -1));
        SharedPreferences prefs = folder.getSharedPreferences("prefsEditor", Context.MODE_PRIVATE);
        // The queue is passed as a Gson list under "prefsEditor"/"jsonCars", the same store
        // PlayerTest.openList writes.
        List<VideoItem2> queue = new Gson().fromJson(prefs.getString("jsonCars", null),
                new TypeToken<ArrayList<VideoItem2>>() { }.getType());
        assertEquals("opera.mp4", queue.get(1).name);
        // Only the two Movies videos are queued, in the order they were listed.
        assertEquals(2, queue.size());
    }

    @Test
    public void leavingWhileTheScanRunsDoesNotCrash() {
        List<Runnable> scans = new ArrayList<>();
        // Scans are collected instead of run, so none finishes before the activity is gone.
        ShadowPausedAsyncTask.overrideExecutor(scans::add);
        Device.video(media, "Movies", "concert.mp4", 1000, 1000, T);
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        // The scans run only after destroy, and idle delivers their results. The test passes as
        // long as nothing throws.
        scans.forEach(Runnable::run);
        Ui.idle();
    }

    @Test
    public void foldersSortByEachKeyAndOrderAndKeepTheChoice() {
        // Totals: Alpha 3 videos, 4500 bytes, newest T+200; Beta 2, 3000, T+400;
        // Gamma 4, 2000, T+100; Delta 1, 1000, T+300.
        videos("DCIM/Alpha", 3, 1500, T + 200);
        videos("DCIM/Beta", 2, 1500, T + 400);
        videos("DCIM/Gamma", 4, 500, T + 100);
        videos("DCIM/Delta", 1, 1000, T + 300);
        MainActivity main = start();
        View sort = main.findViewById(R.id.loutsortby);
        // The expected orders come from the totals above, two at a time, ascending then
        // descending: by name, by newest date, by total size, then by video count. For example,
        // size ascending is Delta 1000, Gamma 2000, Beta 3000, Alpha 4500.
        String[] orders = {"Alpha Beta Delta Gamma", "Gamma Delta Beta Alpha",
                "Gamma Alpha Delta Beta", "Beta Delta Alpha Gamma",
                "Delta Gamma Beta Alpha", "Alpha Beta Gamma Delta",
                "Delta Beta Alpha Gamma", "Gamma Alpha Beta Delta"};
        for (int i = 0; i < Ui.SORTS.length; i++) {
            Ui.sort(sort, Ui.SORTS[i][0], Ui.SORTS[i][1]);
            assertEquals(orders[i], names(main));
        }
        // Size ascending is picked again, so that choice is the one saved in MyPref.
        Ui.sort(sort, R.id.loutsizeshort, R.id.loutAscendingshort);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        assertEquals(3, prefs.getInt("SORT1", 0));
        assertEquals(1, prefs.getInt("SORT_VALUES1", 0));
        // Alpha has the largest total, 4500, so it comes last (index 3) in size-ascending order.
        assertEquals("Alpha 3 Video", folders(main).get(3));

        // A fresh MainActivity reads the saved choice and starts in size-ascending order, without
        // being asked to sort.
        assertEquals("Delta Gamma Beta Alpha", names(start()));
    }
}
