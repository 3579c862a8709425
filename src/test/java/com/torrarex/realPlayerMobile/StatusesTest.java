/*
 * Robolectric tests of the WhatsApp status features, run against files the Device helper writes
 * under the status folder and the app's save folder. The Before method installs fake media and
 * document providers for every test. grantStatusFolder then walks the document-tree picker and
 * returns the status grid once a worker thread has filled it. waitFor polls with real sleeps,
 * because loading runs on background threads and the results come back through the main looper.
 * Saves and deletes are checked on disk, and media.answer stands in for the user's reply to the
 * system delete request. Most tests go on from the grid to the pager, the player or the saved
 * screen, and reuse the same helpers.
 */
package com.torrarex.realPlayerMobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.AllActivity.SaveActivity;
import com.torrarex.realPlayerMobile.AllActivity.ViewpagerActivity;
import com.torrarex.realPlayerMobile.AllActivity.WpVideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

import app.adapter.FolderAdapter;
import app.statusviewer.MediaLoader;
import app.statusviewer.PlayListFragment;
import data.FolderInfo;
import testsupport.Device;
import testsupport.Documents;
import testsupport.MediaProvider;
import testsupport.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Ui.idle;

/**
 * WhatsApp statuses on API 35: the status folder granted through the document-tree picker, the
 * grid, saving, the status pager, the player and the saved statuses screen. (The folder scan used
 * below API 30 cannot run here: only SDK 35 is available.)
 */
@RunWith(RobolectricTestRunner.class)
public class StatusesTest {
    /**
     * Status folder path relative to external storage. It is also the document id suffix after
     * "primary:" in the picker and document uris.
     */
    static final String STATUSES = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    /**
     * Save folder under DCIM, named by the app's folderName. Saving copies files here and the
     * saved screen lists them.
     */
    static final String SAVED = "DCIM/" + MainApplication.folderName;

    /**
     * Kept per test so tests can rescan the media store and answer delete requests.
     */
    MediaProvider media;

    @Before
    public void device() {
        media = MediaProvider.install();
        Documents.install();
        // A returning user with English chosen and access granted, so MainActivity opens directly.
        Device.returningUser("en", true);
    }

    /** Lets the app's worker threads finish and the main thread run what they posted. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 1500 rounds of 10 ms, about 15 s of wall time. Each round flushes the
        // main looper, so results that workers posted are applied. The final assert fails the test
        // if the condition never held.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The name the status pager shows above its page. */
    static String shownName(ViewpagerActivity pager) {
        return Ui.text(pager.getWindow().getDecorView(), R.id.txtnamevp);
    }

    static void installWhatsApp() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new ApplicationInfo();
        whatsApp.applicationInfo.packageName = "com.whatsapp";
        whatsApp.applicationInfo.enabled = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
    }

    /** Main screen, statuses tab, Allow access, Allow in the dialog, the folder picked in the picker. */
    static RecyclerView grantStatusFolder(MainActivity main) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // Registers a primary emulated volume with id "primary". The picker's initial uri below is
        // built from that id plus the status path.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "Internal storage", Process.myUserHandle(), "mounted")
                .setIsPrimary(true).setIsEmulated(true).build());
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).view.performClick();
        idle();
        main.findViewById(R.id.loutgpermissiion).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lout_Setting___).performClick();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        assertEquals(DocumentsContract.buildDocumentUri(Documents.AUTHORITY, "primary:" + STATUSES),
                picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));
        // Returns the tree uri with read, write and persistable grant flags. The next assert shows
        // the app took a persistable permission on it.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Documents.tree(STATUSES))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        assertEquals(Documents.tree(STATUSES), app.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        RecyclerView grid = main.findViewById(R.id.recyclerViewImage);
        // The adapter is set only after the worker scan finishes, so its presence marks the grid
        // as loaded.
        waitFor(() -> grid.getAdapter() != null);
        idle();
        return grid;
    }

    static View cell(RecyclerView grid, int position) {
        // Throws if the holder is missing, because findViewHolderForAdapterPosition returns null
        // for a position that is not laid out.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The page the pager shows. */
    static View currentPage(ViewPager pager) {
        // The shown page is the child whose left edge sits at the pager's current scroll offset.
        // Off-screen pages sit one page width away.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The saved statuses screen, opened from the statuses tab's toolbar, with its list loaded. */
    static SaveActivity savedScreen(MainActivity main) throws InterruptedException {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // The toolbar download icon opens the saved statuses screen.
        main.findViewById(R.id.WpDwnlord).performClick();
        // No interstitial ever fills, so the gate goes straight on to the saved statuses.
        SaveActivity saved = Ui.open(SaveActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView list = saved.findViewById(R.id.recyclerViewFiles);
        // The screen either gets an adapter or shows its no-files text, so either one counts as
        // loaded.
        waitFor(() -> list.getAdapter() != null || saved.noFilesText.getVisibility() == View.VISIBLE);
        idle();
        return saved;
    }

    @Test
    public void statusesAreListedSavedAndOpenedFromTheSavedScreen() throws Exception {
        // The .nomedia file is skipped, so the grid shows two entries.
        Device.file(STATUSES, ".nomedia", 0);
        Device.file(STATUSES, "sunrise.jpg", 1000);
        Device.file(STATUSES, "party.mp4", 3000);
        // sunrise.jpg already exists in the save folder, so the image cell hides its save button
        // while the unsaved video shows one.
        Device.file(SAVED, "sunrise.jpg", 1000);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        RecyclerView grid = grantStatusFolder(main);
        assertEquals(2, grid.getAdapter().getItemCount());
        View video = cell(grid, 0);
        View image = cell(grid, 1);
        assertEquals(View.VISIBLE, video.findViewById(R.id.imgin).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.imgin).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.Downlordimg).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.Downlordimg).getVisibility());

        video.findViewById(R.id.Downlordimg).performClick();
        assertEquals(View.GONE, video.findViewById(R.id.Downlordimg).getVisibility());
        assertEquals(main.getString(R.string.Download_Successful__), ShadowToast.getTextOfLatestToast());
        // Saving copies the whole file, all 3000 bytes, into the save folder.
        assertEquals(3000, new File(Device.folder(SAVED), "party.mp4").length());
        // Rescans the media store so the saved files are listed on the saved screen.
        media.scan();

        // A rescan's worker leaves the list the grid shows alone; the main thread then shows what it found.
        Device.file(STATUSES, "noon.jpg", 10);
        // Runs a MediaLoader for the statuses fragment on the test thread. The grid keeps its old
        // count of 2 until the posted update runs at idle, after which it reads 3.
        new MediaLoader((PlayListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlayListFragment).findFirst().get(), 1).run();
        assertEquals(2, grid.getAdapter().getItemCount());
        idle();
        assertEquals(3, grid.getAdapter().getItemCount());

        SaveActivity saved = savedScreen(main);
        RecyclerView list = saved.findViewById(R.id.recyclerViewFiles);
        // Two saved files are listed, the copied video and the sunrise.jpg placed there in
        // advance.
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivThumbnail11).performClick();
        Intent open = shadowOf(saved).getNextStartedActivityForResult().intent;
        ViewpagerActivity pager = Robolectric.buildActivity(ViewpagerActivity.class, open).setup().get();
        assertEquals("party.mp4", shownName(pager));
        // A file opened from the saved screen gets no save button in the pager.
        assertEquals(View.GONE, pager.findViewById(R.id.loutdownloadvp).getVisibility());

        // Back on the main screen, the folders tab shows the save folder.
        controller.pause().stop().restart().start().resume();
        RecyclerView folders = main.findViewById(R.id.rcvfolder);
        waitFor(() -> ((FolderAdapter) folders.getAdapter()).items.stream()
                .anyMatch(f -> ((FolderInfo) f).name.equals(MainApplication.folderName)));
    }

    @Test
    public void statusPagerShowsEachStatusSharesSavesAndPlays() throws Exception {
        Device.file(STATUSES, "a.jpg", 100);
        Device.file(STATUSES, "b.mp4", 200);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = grantStatusFolder(main);
        cell(grid, 1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The clicked position travels to the pager in the MyLIST_POS extra.
        assertEquals(1, open.getIntExtra("MyLIST_POS", -1));
        ViewpagerActivity pager = Robolectric.buildActivity(ViewpagerActivity.class, open).setup().get();
        idle();
        assertEquals("b.mp4", shownName(pager));
        assertEquals(View.VISIBLE, pager.findViewById(R.id.loutdownloadvp).getVisibility());

        // Share: the status's document uri, which the app holds a grant for.
        Uri document = DocumentsContract.buildDocumentUriUsingTree(Documents.tree(STATUSES), "primary:" + STATUSES + "/b.mp4");
        pager.findViewById(R.id.imgsharevp).performClick();
        // Share starts a chooser, so the ACTION_SEND intent sits inside its EXTRA_INTENT.
        Intent share = shadowOf(pager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(document, share.getParcelableExtra(Intent.EXTRA_STREAM));
        pager.findViewById(R.id.imgwpvp).performClick();
        Intent whatsApp = shadowOf(pager).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(document, whatsApp.getParcelableExtra(Intent.EXTRA_STREAM));
        // The WhatsApp intent carries a read grant, so the receiver can open the document uri.
        assertTrue((whatsApp.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The video page plays in the status player.
        ViewPager viewPager = pager.findViewById(R.id.viewpagervp);
        View page = currentPage(viewPager);
        assertEquals(View.VISIBLE, page.findViewById(R.id.imgplay).getVisibility());
        page.findViewById(R.id.imgplay).performClick();
        Intent play = shadowOf(pager).getNextStartedActivity();
        WpVideoPlayActivity player = Robolectric.buildActivity(WpVideoPlayActivity.class, play).setup().get();
        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals(document.toString(), video.getVideoURIString());
        // Firing onPrepared by hand shows that the player starts playback once the video is
        // prepared.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // Save from the pager, then the other page has its own name and save button.
        pager.findViewById(R.id.loutdownloadvp).performClick();
        assertEquals(View.GONE, pager.findViewById(R.id.loutdownloadvp).getVisibility());
        assertEquals(200, new File(Device.folder(SAVED), "b.mp4").length());
        // Jumping without smooth scrolling moves scrollX at once, so currentPage finds page 0
        // after the idle.
        viewPager.setCurrentItem(0, false);
        idle();
        assertEquals("a.jpg", shownName(pager));
        assertEquals(View.VISIBLE, pager.findViewById(R.id.loutdownloadvp).getVisibility());
        // Image pages hide the play button.
        assertEquals(View.GONE, currentPage(viewPager).findViewById(R.id.imgplay).getVisibility());

        pager.findViewById(R.id.imgbackvp).performClick();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void savedScreenDeletesEachKindThroughItsOwnRequest() throws Exception {
        Device.video(media, SAVED, "clip.mp4", 500, 1000, 1_700_000_000L);
        Device.image(media, SAVED, "photo.jpg", 300, 1_700_000_000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SaveActivity saved = savedScreen(main);
        RecyclerView list = saved.findViewById(R.id.recyclerViewFiles);
        assertEquals(2, list.getAdapter().getItemCount());

        // The image (second row) goes with request 105; a denied request keeps it.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.LoutDelete).performClick();
        assertEquals(105, shadowOf(saved).getLastIntentSenderRequest().requestCode);
        media.answer(saved, false);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.LoutDelete).performClick();
        media.answer(saved, true);
        assertFalse(new File(Device.folder(SAVED), "photo.jpg").exists());
        assertEquals(1, list.getAdapter().getItemCount());
        // The visible children shrink with the adapter, so the deleted row is gone from the screen
        // and not only from the data.
        assertEquals(1, list.getChildCount());
        assertEquals(saved.getString(R.string.Delete_Success), ShadowToast.getTextOfLatestToast());

        // The video goes with request 100; then the screen is empty.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.LoutDelete).performClick();
        // Deleting a video uses request code 100.
        assertEquals(100, shadowOf(saved).getLastIntentSenderRequest().requestCode);
        media.answer(saved, true);
        assertFalse(new File(Device.folder(SAVED), "clip.mp4").exists());
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, saved.noFilesText.getVisibility());

        saved.findViewById(R.id.loutbackkk).performClick();
        assertTrue(saved.isFinishing());
    }

    @Test
    public void pagerDeleteShowsTheNeighbourAndTheSavedScreenDropsTheRow() throws Exception {
        Device.image(media, SAVED, "a.jpg", 100, 1_700_000_000L);
        Device.video(media, SAVED, "b.mp4", 200, 1000, 1_700_000_000L);
        Device.image(media, SAVED, "c.png", 300, 1_700_000_000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SaveActivity saved = savedScreen(main);
        RecyclerView list = saved.findViewById(R.id.recyclerViewFiles);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivThumbnail11).performClick();
        Intent open = shadowOf(saved).getNextStartedActivityForResult().intent;
        ViewpagerActivity pager = Robolectric.buildActivity(ViewpagerActivity.class, open).setup().get();
        assertEquals("b.mp4", shownName(pager));

        // A saved file is shared through the app's file provider, readable by the receiver.
        pager.findViewById(R.id.imgsharevp).performClick();
        Intent share = shadowOf(pager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Saved files are shared through the app's own file provider and not through their file
        // paths.
        assertEquals("com.torrarex.realPlayerMobile.provider", stream.getAuthority());
        try (InputStream in = pager.getContentResolver().openInputStream(stream)) {
            // Reading through the provider returns all 200 bytes of b.mp4.
            assertEquals(200, in.readAllBytes().length);
        }
        pager.findViewById(R.id.imgwpvp).performClick();
        assertEquals(stream, shadowOf(pager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM));

        pager.findViewById(R.id.imgdeletevp).performClick();
        assertEquals(100, shadowOf(pager).getLastIntentSenderRequest().requestCode);
        // After the video is deleted, the pager shows the next page, c.png, and sets RESULT_OK for
        // the saved screen.
        media.answer(pager, true);
        assertEquals("c.png", shownName(pager));
        assertEquals(Activity.RESULT_OK, shadowOf(pager).getResultCode());

        // The last page: the image request is 105, and the page before it is shown.
        pager.findViewById(R.id.imgdeletevp).performClick();
        assertEquals(105, shadowOf(pager).getLastIntentSenderRequest().requestCode);
        media.answer(pager, true);
        assertEquals("a.jpg", shownName(pager));
        assertFalse(pager.isFinishing());

        // Deleting the only remaining page finishes the pager.
        pager.findViewById(R.id.imgdeletevp).performClick();
        media.answer(pager, true);
        assertTrue(pager.isFinishing());

        // Delivering the pager's result makes the saved screen reload and end empty.
        shadowOf(saved).receiveResult(open, Activity.RESULT_OK, null);
        waitFor(() -> saved.noFilesText.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void noStatusesShowsTheMessagesAndTheGrantPersists() throws Exception {
        Device.file(STATUSES, ".nomedia", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        grantStatusFolder(main);
        // A folder with only .nomedia shows the empty-statuses message in the grid.
        waitFor(() -> main.findViewById(R.id.messageTextImage).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, savedScreen(main).noFilesText.getVisibility());

        // The grant persists: the next start with WhatsApp present loads the folder at once.
        installWhatsApp();
        Device.file(STATUSES, "new.jpg", 10);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = again.findViewById(R.id.recyclerViewImage);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
