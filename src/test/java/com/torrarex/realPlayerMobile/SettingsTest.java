/*
 * Checks the settings screen's resume and autoplay switches and its language entry end to end
 * under Robolectric. Each test opens settings the way the main screen's button does, taps a row,
 * then reads the switch icon and the "Myapp" preferences. It then plays the first video from a
 * newly built main screen to see the stored choice take effect in the player. No fields are
 * shared: every helper builds its activities afresh, and each started intent is taken from the
 * activity that started it.
 */
package com.torrarex.realPlayerMobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.material.tabs.TabLayout;
import com.torrarex.realPlayerMobile.AllActivity.LanguageActivity;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.AllActivity.SettingActivity;
import com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import testsupport.Device;
import testsupport.MediaProvider;
import testsupport.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Ui.idle;
import static testsupport.Ui.image;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /** A returning user with a video on the device, which the player's size probe (MediaPlayer) can open. */
    @Before
    public void setUp() {
        MediaProvider media = MediaProvider.install();
        Device.returningUser("en", true);
        File file = Device.video(media, "Movies", "concert.mp4", 2_000_000, 240_000, 1_700_100_000L);
        // Registers a 240,000 ms duration with no preparation delay for the file's path, matching
        // the value given to Device.video, so a MediaPlayer set to that path finds media info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(240_000, 0));
    }

    private static SharedPreferences myapp() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Myapp", Context.MODE_PRIVATE);
    }

    /** The screen an activity started, as the system opens it. */
    private static <T extends Activity> T open(Class<T> type, Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started screen is opened
        // once and a later call sees the next one.
        return Ui.open(type, shadowOf(from).getNextStartedActivity());
    }

    /** The settings screen as the main screen's settings button opens it. */
    private static SettingActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.dots3setting).performClick();
        // Idling first lets work posted by the click run before the started intent is read.
        idle();
        return open(SettingActivity.class, main);
    }

    /** The user taps the first video on the videos tab; returns the player's controller. */
    private static ActivityController<VideoPlayActivity> playFirstVideo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        idle();
        RecyclerView list = main.findViewById(R.id.rcvlist);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        // setup() takes the player through create, start, resume and becoming visible, so it is
        // live when returned.
        ActivityController<VideoPlayActivity> player = Robolectric.buildActivity(VideoPlayActivity.class, started).setup();
        idle();
        return player;
    }

    @Test
    public void resumeSwitchMakesTheNextPlaybackResume() {
        SettingActivity settings = openSettings();
        assertEquals(R.drawable.ic_off, image(settings.resumeImage));
        settings.findViewById(R.id.loutResume).performClick();
        assertEquals(R.drawable.ic_on, image(settings.resumeImage));
        // The read defaults to 0, so 1 can only come from the tap storing it.
        assertEquals(1, myapp().getInt("ResumeButton", 0));
        settings.findViewById(R.id.imgbackin).performClick();
        assertTrue(settings.isFinishing());

        ActivityController<VideoPlayActivity> first = playFirstVideo();
        // Seeks window 0 to 42,000 ms; back, then the full pause, stop and destroy sequence, ends
        // this player before a second one is built.
        first.get().player.seekTo(0, 42_000);
        first.get().onBackPressed();
        first.pause().stop().destroy();

        VideoPlayActivity again = playFirstVideo().get();
        // The new player starting at 42,000 ms shows the position was kept because resume was
        // switched on.
        assertEquals(42_000, again.player.getCurrentPosition());
    }

    @Test
    public void autoplaySwitchRepeatsTheVideoAndIsRemembered() {
        // Before the switch is touched, a player repeats nothing.
        assertEquals(Player.REPEAT_MODE_OFF, playFirstVideo().get().player.getRepeatMode());

        SettingActivity settings = openSettings();
        assertEquals(R.drawable.ic_off, image(settings.autoplayImage));
        settings.findViewById(R.id.loutAutoplay).performClick();
        assertEquals(R.drawable.ic_on, image(settings.autoplayImage));
        assertEquals(1, myapp().getInt("Autoplay", 0));
        // With autoplay on, the next player loops the current item.
        assertEquals(Player.REPEAT_MODE_ONE, playFirstVideo().get().player.getRepeatMode());

        // A later visit shows the stored state, and a second tap turns it off again.
        settings = openSettings();
        assertEquals(R.drawable.ic_on, image(settings.autoplayImage));
        settings.findViewById(R.id.loutAutoplay).performClick();
        assertEquals(R.drawable.ic_off, image(settings.autoplayImage));
        // The read defaults to 1 here, so 0 proves a 0 was written rather than the key being
        // absent.
        assertEquals(0, myapp().getInt("Autoplay", 1));
    }

    @Test
    public void changeLanguageReturnsToSettingsInTheChosenLanguage() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.loutlanguage).performClick();
        // Tapping the language row finishes settings, so returning to settings needs a new
        // instance opened from the language screen.
        assertTrue(settings.isFinishing());
        LanguageActivity language = open(LanguageActivity.class, settings);
        // When reached from settings, the language screen is expected to show with loutbottom
        // hidden.
        assertEquals(View.GONE, language.findViewById(R.id.loutbottom).getVisibility());

        // Spanish, then Done: back on the settings screen, now in Spanish.
        Ui.row(language.findViewById(R.id.recycler_view), 6).performClick();
        language.findViewById(R.id.donebutton).performClick();
        assertTrue(language.isFinishing());
        // Done starts a new settings screen whose resources carry the "es" locale.
        settings = open(SettingActivity.class, language);
        assertEquals("es", settings.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Again, and Back: back on the settings screen, still in Spanish.
        settings.findViewById(R.id.loutlanguage).performClick();
        language = open(LanguageActivity.class, settings);
        // Back also reopens settings, keeps the language, and leaves settingsChanged false.
        language.onBackPressed();
        settings = open(SettingActivity.class, language);
        assertEquals("es", settings.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertFalse(SettingActivity.settingsChanged);

        // The main screen follows too.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A main screen built afterwards titles its first tab in Spanish, so the choice outlives
        // the settings screens.
        assertEquals("CARPETA", ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(0).getText().toString());
    }
}
