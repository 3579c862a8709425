/*
 * Tests MainActivity's screen: the three tabs and the toolbar each tab shows, back leading to the
 * exit dialog, the list/grid toggle per tab, and the status tab's install prompt. It also covers
 * the rating faces and the rate dialog across launches, the media-permission flow, and in-app
 * updates fed by the library's fake update manager. launch() clears Splash_activity's launch flag
 * before each start, so every launch counts as a new process start. That is what makes the first,
 * second and third launches in the rating test behave differently. Static fields of MainActivity,
 * such as viewPager and folderFragment, are read after each launch and point at the newest
 * activity's views.
 */
package com.torrarex.realPlayerMobile;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.RateDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import app.core.AppSettings;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.core.NotificationMediaHandler;
import app.statusviewer.FolderFragment;
import app.statusviewer.PlayListFragment;
import app.statusviewer.VideoListFragment;
import testsupport.Device;
import testsupport.MediaProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Ui.idle;
import static testsupport.Ui.image;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** The Play Store is not here: the update tests hand the library's fake manager to the app. */
    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowAppUpdateManagerFactory {
        /**
         * Set by a test before launch. create returns it for any context, and returns null if a
         * test has not set it.
         */
        static FakeAppUpdateManager manager;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            return manager;
        }
    }

    /** A start of the app's process: MainActivity counts the launch once per process. */
    private static ActivityController<MainActivity> launch() {
        // Without this reset, only the first launch in a test would count, and the rate dialog
        // would never come on the second.
        Splash_activity.launchCounted = false;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs work the activity posted during setup, such as fragment and ad callbacks, before
        // the test inspects views.
        idle();
        return controller;
    }

    private static MainActivity returningUserWithVideos() {
        MediaProvider media = MediaProvider.install();
        Device.returningUser("en", true);
        Device.video(media, "DCIM/Camera", "beach.mp4", 3_000_000, 65_000, 1_700_000_000L);
        Device.video(media, "Movies", "concert.mp4", 12_000_000, 240_000, 1_700_100_000L);
        return launch().get();
    }

    private static void tap(TabLayout tabs, int position) {
        // Clicks the tab's own view, as a user tap would. idle lets the pager and the tab
        // listeners run before the caller checks anything.
        tabs.getTabAt(position).view.performClick();
        idle();
    }

    private static View withText(View view, String text) {
        // Depth-first search that returns the first TextView whose content equals text and that is
        // shown. isShown requires the view and all its ancestors to be visible. The result is null
        // when nothing matches, which the update test uses to show that no prompt is up.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many of the five faces are lit: their labels turn white, the others stay grey. */
    private static int lit(Dialog dialog) {
        // The five label ids run from the lowest face to the highest. A label counts as lit only
        // when its colour is opaque white (ARGB 0xFFFFFFFF).
        int n = 0;
        for (int id : new int[]{R.id.txtRubbish, R.id.txtBed, R.id.txtOkay, R.id.txtGood, R.id.txtgreat}) {
            n += ((TextView) dialog.findViewById(id)).getCurrentTextColor() == 0xFFFFFFFF ? 1 : 0;
        }
        return n;
    }

    @Test
    public void tabsToolbarAndBackToTheExitDialog() {
        MainActivity main = returningUserWithVideos();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("FOLDER", tabs.getTabAt(0).getText());
        assertEquals("VIDEOS", tabs.getTabAt(1).getText());
        assertEquals("WhatsApp Status", tabs.getTabAt(2).getText());
        // The native banner never fills: the shimmer stops and the text placeholder shows.
        assertEquals(View.GONE, main.shimmerLayout.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.adsTextLayout.getVisibility());

        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // looks up the fragment shown at each position.
        Class<?>[] pages = {FolderFragment.class, VideoListFragment.class, PlayListFragment.class};
        for (int i = 0; i < 3; i++) {
            tap(tabs, i);
            assertEquals(i, MainActivity.viewPager.getCurrentItem());
            assertTrue(pages[i].isInstance(main.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i)));
            // Only the status tab, position 2, hides the toolbar and shows the two status icons;
            // the other two tabs do the reverse.
            assertEquals(i == 2 ? View.GONE : View.VISIBLE, main.toolbarLayout.getVisibility());
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, main.whatsappPinImage.getVisibility());
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, main.whatsappDownloadImage.getVisibility());
        }
        // A swipe of the pager selects its tab and sets the toolbar for it.
        MainActivity.viewPager.setCurrentItem(1);
        idle();
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(View.VISIBLE, main.toolbarLayout.getVisibility());
        assertEquals(View.GONE, main.whatsappPinImage.getVisibility());

        // Back on another tab returns to the first, then opens the exit dialog.
        main.onBackPressed();
        idle();
        assertEquals(0, MainActivity.viewPager.getCurrentItem());
        assertEquals(0, tabs.getSelectedTabPosition());
        // The first back press only moves the pager to tab 0; the dialog stays closed.
        assertFalse(main.exitDialog.isShowing());
        main.onBackPressed();
        assertTrue(main.exitDialog.isShowing());
        main.exitDialog.findViewById(R.id.rateNow).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        // The store page is built from the app's own package name.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + main.getPackageName()), store.getData());
        assertFalse(main.exitDialog.isShowing());
        main.onBackPressed();
        main.exitDialog.findViewById(R.id.loutnotNow).performClick();
        // "Not now" in the exit dialog finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void listOrGridTogglesTheCurrentListAndIsRemembered() {
        MainActivity main = returningUserWithVideos();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        RecyclerView folders = MainActivity.folderFragment.getView().findViewById(R.id.rcvfolder);
        // The icon shows the mode the current tab's list is in: ic_list while it is a list,
        // ic_gride once it is a two-column grid.
        assertEquals(R.drawable.ic_list, image(main.fullSizeImage));
        main.fullSizeLayout.performClick();
        assertEquals(R.drawable.ic_gride, image(main.fullSizeImage));
        assertEquals(2, ((GridLayoutManager) folders.getLayoutManager()).getSpanCount());
        // The videos keep their own choice.
        tap(tabs, 1);
        // The videos tab is still a list after the folders became a grid, which shows the mode is
        // kept per tab.
        assertEquals(R.drawable.ic_list, image(main.fullSizeImage));
        main.fullSizeLayout.performClick();
        assertEquals(R.drawable.ic_gride, image(main.fullSizeImage));
        RecyclerView videos = MainActivity.videoListFragment.getView().findViewById(R.id.rcvlist);
        assertEquals(2, ((GridLayoutManager) videos.getLayoutManager()).getSpanCount());
        tap(tabs, 0);
        assertEquals(R.drawable.ic_gride, image(main.fullSizeImage));

        // The next start shows both as grids; a tap turns the videos back into a list.
        main = launch().get();
        assertEquals(R.drawable.ic_gride, image(main.fullSizeImage));
        folders = MainActivity.folderFragment.getView().findViewById(R.id.rcvfolder);
        assertEquals(2, ((GridLayoutManager) folders.getLayoutManager()).getSpanCount());
        tap(main.findViewById(R.id.tab_layout), 1);
        assertEquals(R.drawable.ic_gride, image(main.fullSizeImage));
        videos = MainActivity.videoListFragment.getView().findViewById(R.id.rcvlist);
        assertEquals(2, ((GridLayoutManager) videos.getLayoutManager()).getSpanCount());
        main.fullSizeLayout.performClick();
        assertEquals(R.drawable.ic_list, image(main.fullSizeImage));
        // Turning the videos list back sets the span to 1 on the same GridLayoutManager, rather
        // than swapping in another layout manager.
        assertEquals(1, ((GridLayoutManager) videos.getLayoutManager()).getSpanCount());
    }

    @Test
    public void statusTabOpensWhatsAppOrTheInstallPrompt() {
        MainActivity main = returningUserWithVideos();
        tap(main.findViewById(R.id.tab_layout), 2);
        // Nothing on the test device resolves the status intent yet, so the tap shows the toast
        // and the install prompt.
        main.whatsappPinImage.performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        assertTrue(main.installPromptDialog.isShowing());
        main.installPromptDialog.findViewById(R.id.loutinstall).performClick();
        // The install button opens the store page of the messaging app's package and closes the
        // prompt.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"),
                shadowOf(main).getNextStartedActivity().getData());
        assertFalse(main.installPromptDialog.isShowing());

        Intent status = new Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://status"));
        ResolveInfo whatsApp = new ResolveInfo();
        whatsApp.activityInfo = new ActivityInfo();
        whatsApp.activityInfo.packageName = "com.whatsapp";
        whatsApp.activityInfo.name = "com.whatsapp.Main";
        // Registering an activity for the status uri makes it resolvable, so the same tap now
        // opens that uri directly.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(status, whatsApp);
        main.whatsappPinImage.performClick();
        assertEquals(Uri.parse("whatsapp://status"), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void ratingFacesLightUpToTheChosenOneAndTheRateDialogComesOnTheSecondLaunch() {
        MediaProvider.install();
        Device.returningUser("en", true);
        // The dialog already in the static field, possibly null, is kept so a test can tell
        // whether a launch made a new one.
        Dialog before = RateDialog.dialog;
        MainActivity main = launch().get();
        // Same reference, so the first launch showed no rate dialog.
        assertTrue(RateDialog.dialog == before);
        main.onBackPressed();
        // The exit dialog opens with four of the five faces lit.
        assertEquals(4, lit(main.exitDialog));
        int[] faces = {R.id.loutRubbish, R.id.loutBed, R.id.loutOkay, R.id.loutGood, R.id.loutGreat};
        for (int i = 0; i < 5; i++) {
            // Tapping face i lights it and every face below it, i + 1 in all, for example three
            // for the middle face.
            main.exitDialog.findViewById(faces[i]).performClick();
            assertEquals(i + 1, lit(main.exitDialog));
        }

        launch();
        Dialog rate = RateDialog.dialog;
        assertTrue(rate != before && rate.isShowing());
        // Going from the top face down shows that a lower choice also turns off the faces above
        // it.
        for (int i = 4; i >= 0; i--) {
            rate.findViewById(faces[i]).performClick();
            assertEquals(i + 1, lit(rate));
        }
        rate.findViewById(R.id.rateNow).performClick();
        assertFalse(rate.isShowing());

        // The third start shows none.
        launch();
        // The field still holds the second launch's dialog, so the third launch made none.
        assertTrue(RateDialog.dialog == rate);
    }

    @Test
    public void permissionRefusedIsAskedAgainThenSendsToTheSettings() {
        MediaProvider.install();
        Device.returningUser("en", false);
        MainActivity main = launch().get();
        ShadowActivity shadow = shadowOf(main);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // 101 is the request code used throughout; the settings page below is also opened for 101.
        assertEquals(101, request.requestCode);
        String[] asked = request.requestedPermissions;
        assertEquals(Manifest.permission.READ_MEDIA_VIDEO, asked[0]);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked[1]);
        // The bottom banner stays hidden until the media permission is granted.
        assertEquals(View.GONE, MainActivity.adsBottomLayout.getVisibility());

        // Refused while the system would still explain: asked again.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO, true);
        main.onRequestPermissionsResult(101, asked, new int[]{-1, -1});
        assertTrue(shadow.getLastRequestedPermission() != request);
        request = shadow.getLastRequestedPermission();

        // Refused for good, notifications too: AppSettings' dialog, whose settings button opens the
        // app's settings page for 101.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO, false);
        // With no rationale and both refused, AppSettings' dialog opens, and no new request is
        // made.
        main.onRequestPermissionsResult(101, asked, new int[]{-1, -1});
        assertTrue(AppSettings.settingsDialog.isShowing());
        assertTrue(request == shadow.getLastRequestedPermission());
        AppSettings.settingsDialog.findViewById(R.id.imagclosedailog).performClick();
        assertFalse(AppSettings.settingsDialog.isShowing());

        // Refused for good with notifications allowed: the media dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Here media is denied (-1) and notifications granted (0), which leads to
        // NotificationMediaHandler's dialog rather than AppSettings'.
        main.onRequestPermissionsResult(101, asked, new int[]{-1, 0});
        Dialog media = NotificationMediaHandler.permissionDialog;
        assertTrue(media.isShowing() && media != AppSettings.settingsDialog);
        media.findViewById(R.id.lout_Setting___).performClick();
        assertFalse(media.isShowing());
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        // The settings page is opened for a result under 101, so its return comes back to the
        // activity.
        assertEquals(101, settings.requestCode);
        // Back from the settings without the grant: asked again.
        shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(shadow.getLastRequestedPermission() != request);

        // Granted: the content and the banner show.
        Device.grantMedia();
        // Both results are 0 (PERMISSION_GRANTED). Device.grantMedia first makes the grant real
        // for any check the activity makes itself.
        main.onRequestPermissionsResult(101, asked, new int[]{0, 0});
        assertEquals("Permission granted", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, MainActivity.viewPager.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.adsBottomLayout.getVisibility());
    }

    @Test
    @Config(shadows = ShadowAppUpdateManagerFactory.class, instrumentedPackages = "com.google.android.play.core.appupdate")
    public void updateAvailableStartsTheFlowAndADownloadedOneOffersRestart() {
        MediaProvider.install();
        Device.returningUser("en", true);
        // The update test config routes AppUpdateManagerFactory.create here, so the activity gets
        // this fake.
        FakeAppUpdateManager update = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        ShadowAppUpdateManagerFactory.manager = update;
        // Version 2 is available as a flexible update. The confirmation dialog shown next means
        // the activity started the update flow.
        update.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        assertTrue(update.isConfirmationDialogVisible());

        update.userAcceptsUpdate();
        update.downloadStarts();
        // The fake moves through accept, download and completion, and reports each state to the
        // app's registered listener.
        update.downloadCompletes();
        idle();
        View restart = withText(main.getWindow().getDecorView(), "RESTART");
        restart.performClick();
        idle();
        // The install splash showing means the RESTART action asked the manager to complete the
        // update.
        assertTrue(update.isInstallSplashScreenVisible());

        // A download that completes while the screen is away is offered when it comes back.
        update = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        ShadowAppUpdateManagerFactory.manager = update;
        update.setUpdateAvailable(3, AppUpdateType.FLEXIBLE);
        controller = launch();
        main = controller.get();
        update.userAcceptsUpdate();
        update.downloadStarts();
        // The download completes while the activity is stopped.
        controller.pause().stop();
        update.downloadCompletes();
        idle();
        // No RESTART prompt is shown while the screen is stopped.
        assertNull(withText(main.getWindow().getDecorView(), "RESTART"));
        controller.start().resume();
        idle();
        // After coming back, the activity finds the downloaded update and shows RESTART.
        assertNotNull(withText(main.getWindow().getDecorView(), "RESTART"));
    }
}
