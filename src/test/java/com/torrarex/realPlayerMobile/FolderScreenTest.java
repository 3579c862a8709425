/*
 * Robolectric tests of the folder screen, run against the fake media provider that each test fills
 * through Device.video before opening the screen. A screen is opened with the "folderName" and
 * "folderPath" extras and the main looper is idled so its delayed load runs; the tests then tap
 * rows, the row sheet and the toolbar buttons. They check the row names in order, the "N Selected"
 * count, which bars are visible, started intents, toasts, files on disk and the result code left
 * for the Folders tab. Delete and rename go through a MediaStore request that the test approves
 * with media.answer.
 */
package com.torrarex.realPlayerMobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import testsupport.Device;
import testsupport.MediaProvider;
import testsupport.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The folder screen: one folder's videos, opened as the Folders tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class FolderScreenTest {
    /**
     * Base date-added value. Offsets from it give each video its own date, so the date sort has a
     * single order; equal values make ties on purpose.
     */
    static final long T = 1_700_000_000L;
    private MediaProvider media;
    private File folder;

    @Before
    public void setUp() {
        media = MediaProvider.install();
        Device.returningUser("en", true);
        // The Movies folder on disk. open() passes its absolute path, and the tests check its
        // files after a delete or rename.
        folder = Device.folder("Movies");
    }

    /** The folder screen an intent opens, once it has loaded its list (100 ms after it starts). */
    static FolderGetVideoActivity open(Intent intent) {
        // buildActivity with the intent makes getIntent() return these extras, which the delayed
        // load reads for the folder path and title; setup() takes the screen through create, start
        // and resume.
        FolderGetVideoActivity screen = Robolectric.buildActivity(FolderGetVideoActivity.class, intent).setup().get();
        // Until this idle the posted load has not run: there is no adapter or layout manager yet
        // and the loading dialog is still up.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return screen;
    }

    /** The Movies folder's screen, opened with the extras the Folders tab hands it. */
    private FolderGetVideoActivity open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), FolderGetVideoActivity.class)
                .putExtra("folderName", "Movies").putExtra("folderPath", folder.getAbsolutePath()));
    }

    private static RecyclerView list(FolderGetVideoActivity screen) {
        return screen.findViewById(R.id.rcvvideoget);
    }

    private static View row(FolderGetVideoActivity screen, int position) {
        // Lets work queued by earlier taps finish, so the row read reflects the latest list.
        Ui.idle();
        return Ui.row(list(screen), position);
    }

    private static String names(FolderGetVideoActivity screen) {
        // Rows are joined with single spaces in adapter order, so expected values are
        // space-separated names and test names hold no spaces.
        return String.join(" ", Ui.rows(list(screen), R.id.txtName));
    }

    private static String selected(FolderGetVideoActivity screen) {
        // This view holds the "N Selected" count of selection mode.
        return ((TextView) screen.findViewById(R.id.txt)).getText().toString();
    }

    private static boolean shown(FolderGetVideoActivity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Opens a row's sheet (three dots) and taps one of its items. */
    private static void sheet(FolderGetVideoActivity screen, int position, int item) {
        row(screen, position).findViewById(R.id.img3dot).performClick();
        // The latest dialog is the sheet just opened by the three-dot tap; the item id picks the
        // action.
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
    }

    private void fourVideos() {
        // name, size (1.50KB < 195.31KB < 2.00MB as bytes, not as digits), length, date all differ in order
        Device.video(media, "Movies", "apple.mp4", 200_000, 2000, T + 300);
        // The capital B checks that the name sort ignores case: ascending order puts Banana
        // second, after apple, where a case-sensitive compare would put it first.
        Device.video(media, "Movies", "Banana.mp4", 900, 3000, T + 400);
        Device.video(media, "Movies", "cherry.mp4", 1536, 4000, T + 100);
        Device.video(media, "Movies", "dune.mp4", 2_100_000, 1000, T + 200);
    }

    @Test
    public void sortsByEachKeyAndOrderAndKeepsTheChoiceAndLayout() {
        fourVideos();
        FolderGetVideoActivity screen = open();
        // Each entry matches Ui.SORTS[i]. Traced from the data, the pairs are name, date, size and
        // length, each ascending then descending: by date cherry (T+100) comes first and Banana
        // (T+400) last, and by length dune (1000) comes first and cherry (4000) last.
        String[] orders = {"apple Banana cherry dune", "dune cherry Banana apple",
                "cherry dune apple Banana", "Banana apple dune cherry",
                "Banana cherry apple dune", "dune apple cherry Banana",
                "dune apple Banana cherry", "cherry Banana apple dune"};
        for (int i = 0; i < Ui.SORTS.length; i++) {
            Ui.sort(screen.findViewById(R.id.short_video), Ui.SORTS[i][0], Ui.SORTS[i][1]);
            assertEquals(orders[i], names(screen).replace(".mp4", ""));
        }
        // Only the last sort applied, length descending, stays in MyPref, stored as SORT 4 and
        // SORT_VALUES 2.
        assertEquals(4, screen.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("SORT", 0));
        assertEquals(2, screen.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("SORT_VALUES", 0));

        screen.findViewById(R.id.fullsize1).performClick();
        // The grid has two columns, as the delayed load builds it for a nonzero layout value.
        assertEquals(2, ((GridLayoutManager) list(screen).getLayoutManager()).getSpanCount());
        // A fresh screen reads both stored choices back: the last sort order and the grid.
        FolderGetVideoActivity again = open();
        assertEquals("cherry Banana apple dune", names(again).replace(".mp4", ""));
        assertEquals(2, ((GridLayoutManager) list(again).getLayoutManager()).getSpanCount());
    }

    @Test
    public void selectionCountsTapsSelectsAllPlaysTheOneSelectedAndBackLeavesItFirst() {
        fourVideos();
        FolderGetVideoActivity screen = open();
        // A long press enters selection mode without selecting the pressed row, so the count
        // starts at 0.
        row(screen, 0).performLongClick();
        assertTrue(shown(screen, R.id.loutSelect));
        assertEquals("0 Selected", selected(screen));
        row(screen, 0).performClick();
        assertEquals("1 Selected", selected(screen));
        assertTrue(shown(screen, R.id.loutBottom));
        row(screen, 1).performClick();
        assertEquals("2 Selected", selected(screen));
        assertTrue(shown(screen, R.id.deleteall));
        // With two rows selected the delete-all button shows and the bottom bar that one selection
        // showed is hidden.
        assertFalse(shown(screen, R.id.loutBottom));
        row(screen, 1).performClick();
        assertEquals("1 Selected", selected(screen));
        // With only part of the list selected, select-all selects all four rows.
        screen.findViewById(R.id.imgunfill).performClick();
        assertEquals("4 Selected", selected(screen));

        // Back leaves the selection first; a new one starts empty and select-all selects all.
        screen.onBackPressed();
        assertFalse(shown(screen, R.id.loutSelect));
        assertFalse(screen.isFinishing());
        row(screen, 0).performLongClick();
        assertEquals("0 Selected", selected(screen));
        screen.findViewById(R.id.imgunfill).performClick();
        assertEquals("4 Selected", selected(screen));
        // With every row already selected, the same button clears the selection.
        screen.findViewById(R.id.imgunfill).performClick();
        assertEquals("0 Selected", selected(screen));

        row(screen, 2).performClick();
        screen.findViewById(R.id.loutplay).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the tapped row's position, 2, as "MyLIST_POS", and starting it ends
        // selection mode.
        assertEquals(2, play.getIntExtra("MyLIST_POS", -1));
        assertFalse(shown(screen, R.id.loutSelect));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // Nothing was deleted, so the result stays RESULT_CANCELED; the delete test below expects
        // RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void deletesFromTheSheetAndTheSelectionThenTheFoldersTabReloads() {
        // The Folders tab's scan (an AsyncTask) runs at once; its result is posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A video in another folder keeps one folder on the Folders tab after Movies is emptied.
        Device.video(media, "DCIM/Camera", "d.mp4", 1000, 1000, T + 1);
        // Three videos added in the same second: the newest-first order has ties.
        for (String name : new String[]{"a.mp4", "b.mp4", "c.mp4"}) {
            Device.video(media, "Movies", name, 1000, 1000, T);
        }
        MainActivity main = FoldersTest.start();
        // The intent the Folders tab starts for its row 1, so the screen gets the same extras the
        // tab sends.
        Intent intent = FoldersTest.open(main, 1);
        FolderGetVideoActivity screen = open(intent);
        String[] before = names(screen).split(" ");
        sheet(screen, 0, R.id.bs_Delete);
        // A single delete from the sheet asks MediaStore with request code 100; answering true
        // approves it.
        assertEquals(100, shadowOf(screen).getLastIntentSenderRequest().requestCode);
        assertEquals("create_delete_request", media.requestMethod);
        media.answer(screen, true);
        assertFalse(new File(folder, before[0]).exists());
        // The row deleted is the one gone from the list, whatever order the ties take now.
        List<String> left = Arrays.asList(names(screen).split(" "));
        assertEquals(2, left.size());
        assertTrue(left.containsAll(Arrays.asList(before[1], before[2])));
        assertEquals(screen.getString(R.string.Delete_Success), ShadowToast.getTextOfLatestToast());

        // In the grid, both selected; one is deleted by another app before the user deletes them.
        screen.findViewById(R.id.fullsize1).performClick();
        row(screen, 0).performLongClick();
        screen.findViewById(R.id.imgunfill).performClick();
        media.removeElsewhere(new File(folder, left.get(0)));
        screen.findViewById(R.id.deleteall).performClick();
        // Only the video still present is in the delete request, which uses request code 1232.
        assertEquals(1232, shadowOf(screen).getLastIntentSenderRequest().requestCode);
        assertEquals(1, media.requestUris.size());
        media.answer(screen, true);
        // Only the Camera video remains in the media store, and the empty list shows the not-found
        // message.
        assertEquals(1, media.count(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        assertTrue(shown(screen, R.id.videonotfound));
        assertFalse(shown(screen, R.id.loutSelect));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // After a delete the screen finishes with RESULT_OK, and that result makes the Folders tab
        // reload.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // The Folders tab hears of the change and lists the folders again.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("Camera 1 Video"), FoldersTest.folders(main));
    }

    private static void rename(FolderGetVideoActivity screen, int position, String name) {
        sheet(screen, position, R.id.bs_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittexzt)).setText(name);
        dialog.findViewById(R.id.rename).performClick();
    }

    @Test
    public void renameRefusesEmptyOrTakenNamesThenAsksToWriteAndRenames() {
        // The newer date puts apple first, so row 0 is apple throughout the refusals.
        Device.video(media, "Movies", "apple.mp4", 1000, 1000, T + 2);
        Device.video(media, "Movies", "Banana.mp4", 1000, 1000, T + 1);
        FolderGetVideoActivity screen = open();
        sheet(screen, 0, R.id.bs_rename);
        // The rename box is prefilled with the name without its extension.
        assertEquals("apple", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edittexzt)).getText().toString());
        // Each refusal pairs the input with the string resource it toasts: blank text, the current
        // name, a name starting with a dot, and another file's name.
        String[][] refusals = {{"  ", "rename_not_empty"}, {"apple", "rename_exist"}, {".hidden", "rename_exist"},
                {"Banana", "File_Name"}};
        for (String[] refusal : refusals) {
            rename(screen, 0, refusal[0]);
            int message = screen.getResources().getIdentifier(refusal[1], "string", screen.getPackageName());
            assertEquals(refusal[0], screen.getString(message), ShadowToast.getTextOfLatestToast());
        }
        // A refused name never reaches MediaStore.
        assertEquals(null, media.requestMethod);

        // The row is the device's, not the app's: MediaStore asks the user first.
        rename(screen, 0, "grape");
        assertEquals("create_write_request", media.requestMethod);
        media.answer(screen, true);
        assertEquals(screen.getString(R.string.rename_success), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(folder, "grape.mp4").exists());
        // After approval the file is renamed on disk and the list is read again, keeping the row
        // order.
        assertEquals("grape.mp4 Banana.mp4", names(screen));
        // In the grid too the list is read again: the row holds the new file.
        screen.findViewById(R.id.fullsize1).performClick();
        rename(screen, 1, "kiwi");
        media.answer(screen, true);
        assertEquals("grape.mp4 kiwi.mp4", names(screen));

        // Below Android 11 the file itself is renamed: a taken or an empty name changes nothing, a
        // free one renames the file and its row.
        Device.below30(() -> rename(screen, 1, "grape"));
        assertEquals(screen.getString(R.string.File_Name), ShadowToast.getTextOfLatestToast());
        Device.below30(() -> rename(screen, 1, ""));
        // Here an empty name toasts rename_exist, unlike the blank name above, and leaves kiwi.mp4
        // in place.
        assertEquals(screen.getString(R.string.rename_exist), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(folder, "kiwi.mp4").exists());
        Device.below30(() -> rename(screen, 1, "lime"));
        assertEquals("grape.mp4 lime.mp4", names(screen));
        assertTrue(new File(folder, "lime.mp4").exists());

        // A file without an extension is offered and renamed without one.
        Device.video(media, "Movies", "lemon", 1000, 1000, T);
        FolderGetVideoActivity again = open();
        // The row is found by name, so the test does not rely on where the oldest date puts lemon.
        int at = Arrays.asList(names(again).split(" ")).indexOf("lemon");
        sheet(again, at, R.id.bs_rename);
        assertEquals("lemon", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edittexzt)).getText().toString());
        Device.below30(() -> rename(again, at, "melon"));
        assertTrue(new File(folder, "melon").exists());
    }

    @Test
    public void sheetPlaysSharesAndShowsProperties() {
        // 1536 bytes is 1536 / 1024 = 1.50 KB; 65,000 ms is 65 s, shown as 01:05.
        File apple = Device.video(media, "Movies", "apple.mp4", 1536, 65_000, T);
        FolderGetVideoActivity screen = open();
        sheet(screen, 0, R.id.bs_play);
        assertEquals(0, shadowOf(screen).getNextStartedActivity().getIntExtra("MyLIST_POS", -1));

        sheet(screen, 0, R.id.bs_Share);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a content URI under the app's own "<package>.provider" authority,
        // not a file path.
        assertEquals(screen.getPackageName() + ".provider", stream.getAuthority());

        // A file the retriever cannot open still shows its properties.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(apple.getPath()), new IllegalArgumentException("unreadable"));
        sheet(screen, 0, R.id.bs_properties);
        Dialog properties = ShadowDialog.getLatestDialog();
        assertEquals("apple.mp4", ((TextView) properties.findViewById(R.id.txtpath)).getText().toString());
        // txtpath shows the file name and txtfile the parent folder.
        assertEquals(apple.getParent(), ((TextView) properties.findViewById(R.id.txtfile)).getText().toString());
        assertEquals("1.50KB", ((TextView) properties.findViewById(R.id.txtsize11)).getText().toString());
        assertEquals("01:05", ((TextView) properties.findViewById(R.id.txtLagegth)).getText().toString());
        properties.findViewById(R.id.okButton).performClick();
        // OK dismisses the properties dialog.
        assertFalse(properties.isShowing());
    }
}
