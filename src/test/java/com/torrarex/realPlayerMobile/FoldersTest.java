package com.torrarex.realPlayerMobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.VideoItem2;
import testsupport.Device;
import testsupport.MediaProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Folders tab, and the way into the folder screen and back. */
@RunWith(RobolectricTestRunner.class)
public class FoldersTest {
    static final long T = 1_700_000_000L;
    private MediaProvider media;

    @Before
    public void setUp() {
        // The folder scan (an AsyncTask) runs at once; its result is posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        media = MediaProvider.install();
        Device.returningUser("en", true);
    }

    static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static RecyclerView list(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.rcvfolder);
    }

    /** The folder rows as shown: "name: count". */
    static List<String> folders(MainActivity main) {
        RecyclerView list = list(main);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(text(row, R.id.tctfoldername) + ": " + text(row, R.id.folderCard));
        }
        return rows;
    }

    /** Taps a folder row; the interstitial gate lets it through (no ad fills). */
    static Intent open(MainActivity main, int row) {
        list(main).findViewHolderForAdapterPosition(row).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    static FolderGetVideoActivity folderScreen(Intent intent) {
        FolderGetVideoActivity folder = Robolectric.buildActivity(FolderGetVideoActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return folder;
    }

    static void videos(MediaProvider media, String folder, int count, int size, long date) {
        for (int i = 0; i < count; i++) {
            Device.video(media, folder, "v" + i + ".mp4", size, 1000, date - i);
        }
    }

    @Test
    public void foldersListedWithCountsOpenOneAndPlayItsSecondVideo() {
        Device.video(media, "DCIM/Camera", "beach.mp4", 3_000_000, 65_000, T + 100);
        Device.video(media, "Movies", "concert.mp4", 12_000_000, 240_000, T + 300);
        Device.video(media, "Movies", "opera.mp4", 2_000_000, 3_725_000, T + 200);
        Device.video(media, "Movies/Trips", "alps.mp4", 1_000_000, 30_000, T + 400);

        MainActivity main = start();
        // Newest first until the user picks another order.
        assertEquals(Arrays.asList("Trips: 1 Video", "Movies: 2 Video", "Camera: 1 Video"), folders(main));

        Intent intent = open(main, 1);
        assertEquals(FolderGetVideoActivity.class.getName(), intent.getComponent().getClassName());
        FolderGetVideoActivity folder = folderScreen(intent);
        assertEquals("Movies", ((TextView) folder.findViewById(R.id.txtName)).getText().toString());
        // Only the folder's own videos (not the one in Movies/Trips), newest first.
        RecyclerView videos = folder.findViewById(R.id.rcvvideoget);
        assertEquals(2, videos.getAdapter().getItemCount());
        View first = videos.findViewHolderForAdapterPosition(0).itemView;
        View second = videos.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(Arrays.asList("concert.mp4", "11.44MB", "04:00"),
                Arrays.asList(text(first, R.id.txtName), text(first, R.id.txtsize), text(first, R.id.durision)));
        assertEquals(Arrays.asList("opera.mp4", "1.91MB", "01:02:05"),
                Arrays.asList(text(second, R.id.txtName), text(second, R.id.txtsize), text(second, R.id.durision)));

        second.performClick();
        Intent play = shadowOf(folder).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("MyLIST_POS", -1));
        SharedPreferences prefs = folder.getSharedPreferences("prefsEditor", Context.MODE_PRIVATE);
        List<VideoItem2> queue = new Gson().fromJson(prefs.getString("jsonCars", null),
                new TypeToken<ArrayList<VideoItem2>>() { }.getType());
        assertEquals("opera.mp4", queue.get(1).name);
        assertEquals(2, queue.size());
    }

    static void sort(MainActivity main, int key, int order) {
        main.findViewById(R.id.loutsortby).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(key).performClick();
        dialog.findViewById(order).performClick();
        dialog.findViewById(R.id.okButton).performClick();
    }

    @Test
    public void foldersSortByEachKeyAndOrderAndKeepTheChoiceAndLayout() {
        // Totals: Alpha 3 videos, 4500 bytes, newest T+200; Beta 2, 3000, T+400;
        // Gamma 4, 2000, T+100; Delta 1, 1000, T+300.
        videos(media, "DCIM/Alpha", 3, 1500, T + 200);
        videos(media, "DCIM/Beta", 2, 1500, T + 400);
        videos(media, "DCIM/Gamma", 4, 500, T + 100);
        videos(media, "DCIM/Delta", 1, 1000, T + 300);
        MainActivity main = start();
        // Ascending through the rows, descending through the radio buttons.
        int[][] choices = {
                {R.id.loutnameshort, R.id.loutAscendingshort}, {R.id.redioname, R.id.redioDescending},
                {R.id.loutdateshort, R.id.loutAscendingshort}, {R.id.rediodate, R.id.redioDescending},
                {R.id.loutsizeshort, R.id.loutAscendingshort}, {R.id.rediosize, R.id.redioDescending},
                {R.id.loutlengthshort, R.id.loutAscendingshort}, {R.id.rediolength, R.id.redioDescending}};
        String[] orders = {"Alpha Beta Delta Gamma", "Gamma Delta Beta Alpha",
                "Gamma Alpha Delta Beta", "Beta Delta Alpha Gamma",
                "Delta Gamma Beta Alpha", "Alpha Beta Gamma Delta",
                "Delta Beta Alpha Gamma", "Gamma Alpha Beta Delta"};
        for (int i = 0; i < choices.length; i++) {
            sort(main, choices[i][0], choices[i][1]);
            assertEquals(orders[i], names(main));
        }
        sort(main, R.id.loutsizeshort, R.id.loutAscendingshort);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        assertEquals(3, prefs.getInt("SORT1", 0));
        assertEquals(1, prefs.getInt("SORT_VALUES1", 0));
        assertEquals("Alpha: 3 Video", folders(main).get(3));

        main.findViewById(R.id.loutfullsize).performClick();
        assertEquals(2, ((GridLayoutManager) list(main).getLayoutManager()).getSpanCount());

        MainActivity again = start();
        assertEquals("Delta Gamma Beta Alpha", names(again));
        assertTrue(list(again).getLayoutManager() instanceof GridLayoutManager);
    }

    static String names(MainActivity main) {
        StringBuilder names = new StringBuilder();
        for (String row : folders(main)) {
            names.append(names.length() == 0 ? "" : " ").append(row.substring(0, row.indexOf(':')));
        }
        return names.toString();
    }

    @Test
    public void aChangeInTheFolderScreenReloadsTheList() {
        videos(media, "DCIM/Camera", 2, 1000, T + 200);
        videos(media, "Movies", 1, 1000, T + 100);
        MainActivity main = start();
        Intent intent = open(main, 1);
        FolderGetVideoActivity folder = folderScreen(intent);

        // Delete the only video of Movies from its sheet, allow the system request, go back.
        RecyclerView videos = folder.findViewById(R.id.rcvvideoget);
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img3dot).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bs_Delete).performClick();
        media.answer(folder, true);
        folder.onBackPressed();
        assertTrue(folder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(folder).getResultCode());

        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("Camera: 2 Video"), folders(main));
    }
}
