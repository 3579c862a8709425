/*
 * Robolectric tests of the launch path, which goes from splash to language, then to the permission
 * screen, then to the main screen. Every test builds the splash from the manifest's launch intent,
 * or directly, and drives the main looper's clock by hand through idle. The splash's delayed
 * hand-off happens only when the clock moves. startApp returns the intent the splash started, and
 * open turns that intent into the next screen. Later starts then check that a saved language and
 * granted access skip the screens already done.
 */
package com.torrarex.realPlayerMobile;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torrarex.realPlayerMobile.AllActivity.LanguageActivity;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.AllActivity.PermissionActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import testsupport.Device;
import testsupport.MediaProvider;
import testsupport.Ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Ui.open;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Same values as PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED, passed as the grant
     * results of onRequestPermissionsResult.
     */
    private static final int GRANTED = 0;
    private static final int DENIED = -1;

    /**
     * Advances the paused main looper by the given time, running tasks that come due. It then runs
     * once more for anything those tasks posted at the new time, so a handler that posts a
     * follow-up runs before the assertions.
     */
    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app from the manifest's launcher; returns the screen the splash opens (after its 5 s ad wait). */
    private static Intent startApp() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<Splash_activity> splash = Robolectric.buildActivity(Splash_activity.class, launch).setup();
        // Six seconds moves the clock past the splash's 5 s wait, so its delayed start of the next
        // screen has run when getNextStartedActivity is read.
        idle(Duration.ofSeconds(6));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        splash.pause().stop();
        assertTrue("the splash finishes once the next screen is open", splash.get().isFinishing());
        return next;
    }

    private static View row(LanguageActivity screen, int position) {
        return Ui.row(screen.findViewById(R.id.recycler_view), position);
    }

    private static int shownImage(View row, int id) {
        return Ui.image(row.findViewById(id));
    }

    @Test
    public void firstStartGoesThroughLanguageAndPermissionToMainAndLaterStartsSkipWhatIsDone() {
        MediaProvider.install();
        LanguageActivity language = open(LanguageActivity.class, startApp());

        RecyclerView list = language.findViewById(R.id.recycler_view);
        // The language list has twelve rows, and the done button stays hidden until one is picked.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(View.GONE, language.findViewById(R.id.donebutton).getVisibility());
        assertEquals(R.drawable.ic_french, shownImage(row(language, 8), R.id.img_country));
        row(language, 8).performClick();
        // The click's effect reaches the views through posted work, which this flushes. Without it
        // the done button would still read GONE.
        idle(Duration.ZERO);
        assertEquals(View.VISIBLE, language.findViewById(R.id.donebutton).getVisibility());
        // Only the picked row, 8, shows the filled marker, and every other row shows the empty
        // one.
        for (int i = 0; i < 12; i++) {
            assertEquals("row " + i, i == 8 ? R.drawable.ic_fil : R.drawable.ic_unfil, shownImage(row(language, i), R.id.imagchlick));
        }
        language.findViewById(R.id.donebutton).performClick();
        assertTrue(language.isFinishing());

        PermissionActivity permission = open(PermissionActivity.class, shadowOf(language).getNextStartedActivity());
        // The locale chosen on the language screen is already applied to the screen opened next.
        assertEquals("fr", permission.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Access not given yet: the next start asks for it again, in the chosen language.
        permission = open(PermissionActivity.class, startApp());
        // The language persists across starts, and the splash sends the user back to the
        // permission screen because access was not granted.
        assertEquals("fr", permission.getResources().getConfiguration().getLocales().get(0).getLanguage());
        permission.findViewById(R.id.relativeAllow).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        // Allow asks for both media video and notifications in one request, with request code 101.
        assertEquals(101, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS},
                request.requestedPermissions);
        // Grants the permissions at the application level before delivering the result, so any
        // permission check the activity makes agrees with the GRANTED values passed next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        permission.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{GRANTED, GRANTED});

        MainActivity main = open(MainActivity.class, shadowOf(permission).getNextStartedActivity());
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The main screen's tab labels come out in French, so the locale carries through to this
        // screen as well.
        assertEquals("DOSSIER", tabs.getTabAt(0).getText().toString());
        assertEquals("Statut WhatsApp", tabs.getTabAt(2).getText().toString());

        // With both done, a start goes straight to the main screen.
        main = open(MainActivity.class, startApp());
        assertEquals("DOSSIER", ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(0).getText().toString());
    }

    @Test
    public void accessRefusedForGoodShowsTheSettingsDialog() {
        MediaProvider.install();
        // Sets up a returning user who has already chosen English, so the start lands on the
        // permission screen, as the open call asserts.
        Device.returningUser("en", false);
        PermissionActivity permission = open(PermissionActivity.class, startApp());
        permission.findViewById(R.id.relativeAllow).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        // Drops any starts already queued, so the null check below sees only what the denial
        // itself started.
        shadowOf(permission).clearNextStartedActivities();
        permission.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{DENIED, DENIED});
        // A permanent denial opens no screen and shows the settings dialog instead.
        assertNull(shadowOf(permission).getNextStartedActivity());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's settings button dismisses it and starts the app-details settings screen for
        // a result, with request code 101 and a package: uri for this app.
        dialog.findViewById(R.id.lout_Setting___).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult details = shadowOf(permission).getNextStartedActivityForResult();
        assertEquals(101, details.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.intent.getAction());
        assertEquals("package:" + permission.getPackageName(), details.intent.getData().toString());

        // The user allows access on the details screen and comes back.
        Device.grantMedia();
        // The details screen returns RESULT_CANCELED. Main still opens, so moving on depends on
        // the permission now being held and not on the result code.
        shadowOf(permission).receiveResult(details.intent, Activity.RESULT_CANCELED, null);
        idle(Duration.ZERO);
        assertEquals(MainActivity.class.getName(), shadowOf(permission).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineShowsTheNoInternetDialogAndRetryGoesOnOnceOnline() {
        MediaProvider.install();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets a disconnected Wi-Fi network as active, so the splash's connectivity check fails.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        Splash_activity splash = Robolectric.buildActivity(Splash_activity.class).setup().get();
        // Ten seconds is well past the splash wait, and nothing has been started because the
        // no-internet dialog blocks the hand-off.
        idle(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Retry while still offline: the dialog comes back a little later.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // After retrying while still offline, the dialog is shown again within four seconds of
        // simulated time.
        idle(Duration.ofSeconds(4));
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Goes online, so the next retry passes the check. The 6 s idle then covers the splash
        // wait, and the language screen opens.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(Duration.ofSeconds(6));
        assertFalse(dialog.isShowing());
        assertEquals(LanguageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
