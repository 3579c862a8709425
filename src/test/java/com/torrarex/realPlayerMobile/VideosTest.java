package com.torrarex.realPlayerMobile;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.VideoListAdapter;
import app.statusviewer.VideoListFragment;
import data.FolderInfo;
import model.VideoItem2;
import testsupport.Device;
import testsupport.MediaProvider;
import testsupport.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Ui.idle;
import static testsupport.Ui.text;

/** The Videos tab of the main screen: list, sort, play, selection, delete, the row's sheet. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    private MediaProvider media;
    private File beach;
    private MainActivity main;

    @Before
    public void setUp() {
        // The folders tab's scan (an AsyncTask) runs at once; its result is posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        media = MediaProvider.install();
        Device.returningUser("en", true);
    }

    /** Each key (name, date, size, length) puts them in another order. */
    private void threeVideos() {
        // 3_000_000 bytes shows as 2.86MB (3,000,000 / 1,048,576 ≈ 2.86), and 305_000 ms shows as
        // 05:05.
        beach = Device.video(media, "DCIM/Camera", "beach.mp4", 3_000_000, 305_000, 1_700_000_000L);
        Device.video(media, "Movies", "concert.mp4", 12_000_000, 240_000, 1_700_100_000L);
        Device.video(media, "Movies", "Zoo.mp4", 900_000, 30_000, 1_700_050_000L);
    }

    private void openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Tab 1 is the Videos tab.
        tabs.getTabAt(1).view.performClick();
        idle();
    }

    private RecyclerView list() {
        return main.findViewById(R.id.rcvlist);
    }

    private View row(int position) {
        return Ui.row(list(), position);
    }

    private List<String> names() {
        return Ui.rows(list(), R.id.txtName);
    }

    private Dialog click(View view) {
        view.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private void sort(int field, int order) {
        Ui.sort(main.findViewById(R.id.loutsortby), field, order);
    }

    private String count() {
        return main.selectedCountText.getText().toString();
    }

    @Test
    public void listSortBySizeAndPlay() {
        threeVideos();
        openTab();
        // By default the newest date comes first: concert (1_700_100_000), Zoo, beach. 12_000_000
        // bytes is 11.44MB and 900_000 bytes is 878.91KB (900,000 / 1024).
        assertEquals(Arrays.asList("concert.mp4 11.44MB 04:00", "Zoo.mp4 878.91KB 00:30", "beach.mp4 2.86MB 05:05"),
                Ui.rows(list(), R.id.txtName, R.id.txtsize, R.id.durision));

        sort(R.id.loutsizeshort, R.id.loutAscendingshort);
        assertEquals(Arrays.asList("Zoo.mp4", "beach.mp4", "concert.mp4"), names());

        // Registers media info for beach's path so the player's MediaPlayer can open it under
        // Robolectric.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(beach.getPath()), new ShadowMediaPlayer.MediaInfo(305_000, 0));
        row(1).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        // The player gets the list in the sorted order, with the tapped row's index.
        assertEquals(1, player.currentIndex);
        assertEquals("beach.mp4", ((VideoItem2) player.videoList.get(player.currentIndex)).name);
        assertEquals("concert.mp4", ((VideoItem2) player.videoList.get(2)).name);
    }

    @Test
    public void emptyTabShowsTheEmptyView() {
        openTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.loutnotfounddv).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rcvlist).getVisibility());
    }

    @Test
    public void sortsByEachKeyAndOrderAndKeepsTheChoice() {
        threeVideos();
        openTab();
        // Read in pairs, these are name, date, size and length, each ascending then descending.
        // Names ignore case, so Zoo sorts last; a plain ordinal compare would put it first.
        String[] orders = {"beach.mp4 concert.mp4 Zoo.mp4", "Zoo.mp4 concert.mp4 beach.mp4",
                "beach.mp4 Zoo.mp4 concert.mp4", "concert.mp4 Zoo.mp4 beach.mp4",
                "Zoo.mp4 beach.mp4 concert.mp4", "concert.mp4 beach.mp4 Zoo.mp4",
                "Zoo.mp4 concert.mp4 beach.mp4", "beach.mp4 concert.mp4 Zoo.mp4"};
        for (int i = 0; i < Ui.SORTS.length; i++) {
            sort(Ui.SORTS[i][0], Ui.SORTS[i][1]);
            assertEquals("case " + i, orders[i], String.join(" ", names()));
        }
        // The close button leaves the stored choice as it was.
        Dialog dialog = click(main.findViewById(R.id.loutsortby));
        dialog.findViewById(R.id.loutdateshort).performClick();
        dialog.findViewById(R.id.loutCloseshort).performClick();
        assertFalse(dialog.isShowing());

        openTab();
        // This is case 7, length descending: the date picked before Close was not kept, and the
        // choice survives a new activity.
        assertEquals(Arrays.asList("beach.mp4", "concert.mp4", "Zoo.mp4"), names());
    }

    @Test
    public void selectionCountsPlaysTheSelectedAndLeaves() {
        threeVideos();
        openTab();
        View header = main.findViewById(R.id.loutSelect);
        View single = main.findViewById(R.id.loutBottom12);
        View multi = main.findViewById(R.id.deleteall11);
        // A long press starts selection mode without selecting the row: the count reads 0.
        row(0).performLongClick();
        idle();
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(View.GONE, MainActivity.mainLayout.getVisibility());
        assertEquals("0 Selected", count());
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.select_country).getVisibility());

        row(0).performClick();
        assertEquals("1 Selected", count());
        assertEquals(View.VISIBLE, single.getVisibility());
        row(2).performClick();
        assertEquals("2 Selected", count());
        assertEquals(View.VISIBLE, multi.getVisibility());
        // Two selected swaps the single-item bar for the multi-item one.
        assertEquals(View.GONE, single.getVisibility());
        row(2).performClick();
        assertEquals("1 Selected", count());

        // Play plays the one still selected (concert), not the row tapped last (beach).
        main.findViewById(R.id.loutplay1).performClick();
        idle();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("concert.mp4", play.getStringExtra("video_title"));
        // Concert is at position 0 of the list being played.
        assertEquals(0, play.getIntExtra("MyLIST_POS", -1));
        assertEquals(View.GONE, header.getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.select_country).getVisibility());
        assertTrue(VideoListAdapter.selectedVideos.isEmpty());

        // From nothing selected, select all selects every row; a second tap selects none.
        row(0).performLongClick();
        idle();
        main.selectAllImage.performClick();
        assertEquals("3 Selected", count());
        assertEquals(3, VideoListAdapter.selectedVideos.size());
        assertEquals(View.VISIBLE, multi.getVisibility());
        main.selectAllImage.performClick();
        assertEquals("0 Selected", count());
        assertTrue(VideoListAdapter.selectedVideos.isEmpty());
        // Nothing selected, so this third tap selects all again. Back must then clear a full
        // selection.
        main.selectAllImage.performClick();

        // Back leaves the selection, not the tab, and opens no exit dialog.
        main.onBackPressed();
        idle();
        assertEquals(View.GONE, header.getVisibility());
        assertTrue(VideoListAdapter.selectedVideos.isEmpty());
        assertEquals(View.GONE, row(1).findViewById(R.id.select_country).getVisibility());
        assertEquals(1, MainActivity.viewPager.getCurrentItem());
        assertFalse(main.exitDialog.isShowing());

        // With a row chosen, select all shows "on": a tap clears, the next selects all.
        row(1).performLongClick();
        idle();
        row(1).performClick();
        assertEquals("1 Selected", count());
        main.selectAllImage.performClick();
        assertEquals("0 Selected", count());
        main.selectAllImage.performClick();
        assertEquals("3 Selected", count());
        main.findViewById(R.id.closealldeleteimg).performClick();
        idle();
        assertEquals(View.GONE, header.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.mainLayout.getVisibility());
        assertFalse(VideoListAdapter.selectionMode);
    }

    private List<String> folderCounts() {
        idle();
        List<String> counts = new ArrayList<>();
        for (Object folder : MainActivity.folderFragment.adapter.items) {
            counts.add(((FolderInfo) folder).name + " " + ((FolderInfo) folder).videoCount);
        }
        return counts;
    }

    @Test
    public void bulkDeleteAsksTheSystemThenBothTabsReload() {
        threeVideos();
        openTab();
        assertEquals(Arrays.asList("Movies 2", "Camera 1"), folderCounts());
        row(0).performLongClick();
        idle();
        row(0).performClick();
        row(2).performClick();
        // Another app deletes beach meanwhile: only concert, still indexed, is asked for.
        media.removeElsewhere(beach);
        // The open cursor count is saved so the check after the delete can show every cursor
        // opened by it and the reloads was closed.
        int open = media.openCursors();
        main.findViewById(R.id.deleteall11).performClick();
        idle();
        assertEquals("create_delete_request", media.requestMethod);
        // Only concert's uri is sent; beach is already gone from the index.
        assertEquals(Arrays.asList(VideoListFragment.instance.getVideoUri(new File(Device.folder("Movies"), "concert.mp4").getPath())),
                media.requestUris);
        media.answer(main, true);
        assertEquals(Arrays.asList("Zoo.mp4"), names());
        // The folders tab reloads as well: Camera disappears with beach, and Movies drops to 1.
        assertEquals(Arrays.asList("Movies 1"), folderCounts());
        assertEquals(open, media.openCursors());
        assertEquals(View.GONE, main.findViewById(R.id.loutSelect).getVisibility());
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());

        // Below Android 11 the app asks in its own dialog and deletes itself.
        Device.below30(() -> {
            row(0).performLongClick();
            idle();
            row(0).performClick();
            Dialog confirm = click(main.findViewById(R.id.loutdelelte1));
            confirm.findViewById(R.id.delete).performClick();
            idle();
        });
        assertEquals(0, media.count(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        assertEquals(View.VISIBLE, main.findViewById(R.id.loutnotfounddv).getVisibility());
        assertEquals(Arrays.asList(), folderCounts());
    }

    @Test
    public void sheetShowsPropertiesSharesAndDeletesTheChosenRow() {
        threeVideos();
        // Two videos added at the same second: each re-sort flips their order.
        Device.video(media, "Movies", "twin.mp4", 1000, 1000, 1_700_100_000L);
        openTab();
        // Keys 18 and 19 are MediaMetadataRetriever's video width and height, shown together as
        // 1280x720.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(beach.getPath()), 18, "1280");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(beach.getPath()), 19, "720");
        Dialog sheet = click(row(3).findViewById(R.id.img3dot));
        assertEquals("beach.mp4", text(sheet.getWindow().getDecorView(), R.id.txtnamevideo));
        Dialog props = click(sheet.findViewById(R.id.bs_properties));
        View p = props.getWindow().getDecorView();
        assertEquals(Arrays.asList("beach.mp4", beach.getParent(), "2.86MB", "05:05", "mp4", "1280x720"),
                Arrays.asList(text(p, R.id.txtpath), text(p, R.id.txtfile), text(p, R.id.txtsize11),
                        text(p, R.id.txtLagegth), text(p, R.id.txtforment), text(p, R.id.txtresoliton)));
        // A file the retriever cannot open still shows its properties.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(new File(Device.folder("Movies"), names().get(0)).getPath()),
                new IllegalArgumentException("unreadable"));
        sheet = click(row(0).findViewById(R.id.img3dot));
        props = click(sheet.findViewById(R.id.bs_properties));
        assertEquals(names().get(0), text(props.getWindow().getDecorView(), R.id.txtpath));

        sheet = click(row(3).findViewById(R.id.img3dot));
        click(sheet.findViewById(R.id.bs_Share));
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("beach.mp4"));

        // The name is read before the delete because the twins' order can flip.
        String chosen = names().get(0);
        sheet = click(row(0).findViewById(R.id.img3dot));
        click(sheet.findViewById(R.id.bs_Delete));
        // A denied request leaves all 4 rows.
        media.answer(main, false);
        assertEquals(4, names().size());
        sheet = click(row(0).findViewById(R.id.img3dot));
        click(sheet.findViewById(R.id.bs_Delete));
        assertEquals("create_delete_request", media.requestMethod);
        media.answer(main, true);
        List<String> left = names();
        assertEquals(3, left.size());
        assertFalse(left.contains(chosen));
        assertFalse(new File(Device.folder("Movies"), chosen).exists());

        Device.below30(() -> {
            Dialog menu = click(row(2).findViewById(R.id.img3dot));
            Dialog confirm = click(menu.findViewById(R.id.bs_Delete));
            confirm.findViewById(R.id.delete).performClick();
            idle();
        });
        // Beach was row 2 of the three left, so the two rows before it remain.
        assertEquals(Arrays.asList(left.get(0), left.get(1)), names());
        assertFalse(beach.exists());
    }

    @Test
    public void renameRefusesATakenNameThenAsksForWriteAccess() {
        threeVideos();
        openTab();
        Dialog sheet = click(row(1).findViewById(R.id.img3dot));
        Dialog rename = click(sheet.findViewById(R.id.bs_rename));
        TextView name = rename.findViewById(R.id.edittexzt);
        // The field opens with the name without its extension.
        assertEquals("Zoo", name.getText().toString());
        name.setText("concert");
        rename.findViewById(R.id.rename).performClick();
        idle();
        assertEquals("A file with this name already exists", ShadowToast.getTextOfLatestToast());
        // A taken name is refused before any system request is made.
        assertEquals(null, media.requestMethod);
        // A name of only a space is refused the same way.
        rename(1, " ");
        assertEquals("Enter a valid name", ShadowToast.getTextOfLatestToast());
        assertEquals(null, media.requestMethod);

        rename(1, "lion");
        // On Android 11 and later, a rename asks for write access first.
        assertEquals("create_write_request", media.requestMethod);
        media.answer(main, true);
        assertEquals("Renamed successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(names().contains("lion.mp4"));
        assertTrue(new File(Device.folder("Movies"), "lion.mp4").exists());

        // Below Android 11 the file itself is renamed: a taken name leaves both files as they were,
        // a free one renames the file and its row, and the row then plays the renamed file.
        File concert = new File(Device.folder("Movies"), "concert.mp4");
        Device.below30(() -> rename(1, "concert"));
        assertEquals("A file with this name already exists", ShadowToast.getTextOfLatestToast());
        // The taken target keeps its 12_000_000 bytes, so it was not overwritten.
        assertEquals(12_000_000, concert.length());
        Device.below30(() -> rename(1, "tiger"));
        assertEquals("Renamed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("tiger.mp4", names().get(1));
        // The row's stored path now points at the renamed file, so playing it still finds the
        // file.
        assertTrue(new File(((VideoItem2) VideoListFragment.instance.videoList.get(1)).path).exists());

        // A file without an extension is renamed without one.
        File clip = Device.file("Movies", "clip", 1000);
        // This video has no extension and an older date; the tab is reopened so the list picks it
        // up.
        media.add(clip, MediaProvider.VIDEO, 1000, 1_600_000_000L);
        openTab();
        int at = names().indexOf("clip");
        Device.below30(() -> rename(at, "clip2"));
        assertEquals("clip2", names().get(at));
        assertTrue(new File(Device.folder("Movies"), "clip2").exists());
    }

    /** Renames the row at position through its sheet, typing name. */
    private void rename(int position, String name) {
        // Opens the row's sheet, then Rename from that sheet.
        Dialog rename = click(click(row(position).findViewById(R.id.img3dot)).findViewById(R.id.bs_rename));
        ((TextView) rename.findViewById(R.id.edittexzt)).setText(name);
        rename.findViewById(R.id.rename).performClick();
        idle();
    }
}
