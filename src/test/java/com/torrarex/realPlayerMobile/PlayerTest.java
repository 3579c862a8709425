/*
 * Tests VideoPlayActivity with ExoPlayer running under Robolectric. clip writes tiny mu-law WAV
 * files that ExoPlayer can read. A test opens the player either as a list row does, with the queue
 * in shared preferences, or as another app does, with a uri. It then drives buttons, dialogs,
 * bottom sheets and synthetic touch gestures, and checks the player's state. Checks that need
 * playback time go through until, which advances the main looper clock in 50 ms steps and waits
 * for the player's thread. until reads the player from the static
 * VideoPlayActivity.currentActivity, so it follows whichever player screen was opened last. setUp
 * grants media access and resets the static selection mode of QueueAdapter, which would otherwise
 * carry over between tests.
 */
package com.torrarex.realPlayerMobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.angads25.filepicker.view.FilePickerDialog;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.adapter.QueueAdapter;
import app.listeners.TrackSelectionDialog;
import model.VideoItem2;
import testsupport.Device;
import testsupport.MediaProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Ui.idle;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * The application context, so preferences written here are the ones the activity reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Device.grantMedia();
        // A static flag left set by an earlier test would change how queue rows respond to taps.
        QueueAdapter.selectionMode = false;
    }

    /**
     * A clip of ms milliseconds in Movies: a WAV file in G.711 mu-law. ExoPlayer reads it, and with
     * no decoder for it under Robolectric it plays on the player's own clock (Robolectric's), so
     * time moves only when the test moves it. The activity's size probe (MediaPlayer) is told its
     * duration.
     */
    static File clip(String name, int ms) throws IOException {
        File file = new File(Device.folder("Movies"), name);
        // Mono 8-bit samples at 8000 Hz take 8 bytes per millisecond, so 1000 ms gives 8000 data
        // bytes.
        int data = 8 * ms;
        // 44 bytes is the standard RIFF/WAVE header: a RIFF chunk, a 16-byte fmt chunk and the
        // data chunk header. The samples after it stay zero from allocate.
        ByteBuffer wav = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is everything after its own 8 bytes: 36 header bytes plus the data. Format
        // tag 7 is mu-law. The fields that follow are 1 channel, 8000 Hz, 8000 bytes per second,
        // block align 1 and 8 bits per sample.
        wav.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 7)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(data);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        // MediaInfo(duration, preparation delay): the MediaPlayer probe reports ms as the duration
        // and prepares at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(ms, 0));
        return file;
    }

    /** Opens the player as a list row does: the list in "prefsEditor"/"jsonCars", its index and title. */
    private ActivityController<VideoPlayActivity> openList(int position, File... files) {
        ArrayList<VideoItem2> list = new ArrayList<>();
        for (File file : files) {
            VideoItem2 item = new VideoItem2();
            item.name = file.getName();
            item.path = file.getPath();
            // Every queue entry says 1000 ms, whatever the clip's real length.
            item.duration = 1000L;
            list.add(item);
        }
        // commit writes at once, so the activity sees the list when setup runs onCreate.
        context.getSharedPreferences("prefsEditor", 0).edit().putString("jsonCars", new Gson().toJson(list)).commit();
        Intent intent = new Intent(context, VideoPlayActivity.class)
                .putExtra("MyLIST_POS", position).putExtra("video_title", files[position].getName());
        // setup() runs the activity up to resumed, and the returned controller lets tests pause or
        // stop it later.
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
    }

    /** Opens the player as another app does, with a video's uri. */
    private VideoPlayActivity openUri(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName(context, VideoPlayActivity.class.getName())
                .setDataAndType(uri, "video/*");
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
    }

    /**
     * Lets the player's clock run until done holds (at most ms of its time), giving the player's
     * own thread up to ten real seconds to catch up; time the player spends loading does not
     * count, so a slow machine does not use the time up.
     */
    private static void until(BooleanSupplier done, int ms) throws InterruptedException {
        // A wall-clock limit, separate from the player-time budget in ms.
        long end = System.currentTimeMillis() + 10_000;
        for (int t = 0; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Player player = VideoPlayActivity.currentActivity.player;
            // While the player is buffering, it is still loading the file on its own thread.
            boolean loading = player != null && player.getPlaybackState() == Player.STATE_BUFFERING;
            // Each step moves the looper clock 50 ms while loading or while budget is left. After
            // that it uses 0 ms, which only runs tasks already due. For example, with ms = 3000
            // the clock moves through 60 non-loading steps, 3 s of player time, and after that
            // only the ten real seconds can end the loop.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(loading || t < ms ? 50 : 0));
            // Only steps taken while not loading use up the budget.
            t += loading ? 0 : 50;
            // Gives the playback thread real time to handle what the looper step posted.
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String title(VideoPlayActivity player) {
        return player.titleView.getText().toString();
    }

    private static void drag(VideoPlayActivity player, float x0, float y0, float x1, float y1) {
        // Positions are passed as fractions of the screen, so (0.9, 0.1) means 90% across and 10%
        // down.
        float w = player.screenWidth, h = player.screenHeight;
        long t = SystemClock.uptimeMillis();
        // One DOWN, four MOVEs at quarter steps and one UP, 10 ms apart, with the UP at 50 ms. For
        // example, (0.9, 0.9) to (0.9, 0.1) passes through 0.7, 0.5 and 0.3 of the height.
        player.playerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0 * w, y0 * h, 0));
        for (int i = 1; i <= 4; i++) {
            player.playerView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    (x0 + (x1 - x0) * i / 4) * w, (y0 + (y1 - y0) * i / 4) * h, 0));
        }
        player.playerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x1 * w, y1 * h, 0));
    }

    /** Two fingers on the player view's left edge, spread from span from to span to (parts of the height). */
    private static void pinch(VideoPlayActivity player, float from, float to) {
        // Both fingers share one x, a tenth of the width in from the left, and spread vertically.
        float x = player.screenWidth * 0.1f, h = player.screenHeight;
        long t = SystemClock.uptimeMillis();
        // The second finger is pointer index 1, so its POINTER_DOWN and POINTER_UP carry that
        // index in the action's pointer-index bits.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The min/max clamp holds the span at from for events 0 and 1 and at to for events 5
            // to 7, with quarter steps between. For example, 0.3 to 0.9 gives 0.3, 0.3, 0.45, 0.6,
            // 0.75, 0.9, 0.9, 0.9 of the height.
            float span = (from + (to - from) * Math.max(0, Math.min(i - 1, 4)) / 4) * h;
            // The first DOWN and the last UP carry a single pointer; every event between carries
            // both.
            int pointers = i == 0 || i == actions.length - 1 ? 1 : 2;
            MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
            for (int p = 0; p < pointers; p++) {
                properties[p] = new MotionEvent.PointerProperties();
                properties[p].id = p;
                coords[p] = new MotionEvent.PointerCoords();
                coords[p].x = x;
                // The fingers sit above and below the vertical centre, span apart.
                coords[p].y = h / 2 + (p == 0 ? -span : span) / 2;
            }
            player.playerView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], pointers, properties, coords,
                    0, 0, 1f, 1f, 0, 0, 0, 0));
        }
    }

    @Test
    public void playsTheListNextAtSpeedAndBack() throws Exception {
        VideoPlayActivity player = openList(0, clip("a.wav", 1000), clip("b.wav", 1000), clip("c.wav", 1000)).get();
        assertEquals("a.wav", title(player));
        // The first video is ready once setup returns, before any clock advance.
        assertEquals(Player.STATE_READY, player.player.getPlaybackState());

        player.findViewById(R.id.exo_prev).performClick();
        // Previous on the first item only shows a toast and does not change the video.
        assertEquals("No previous video", ShadowToast.getTextOfLatestToast());
        player.findViewById(R.id.exo_next).performClick();
        assertEquals("b.wav", title(player));
        assertEquals(1, player.player.getCurrentWindowIndex());

        player.findViewById(R.id.video_spped).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.radio15x).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        assertEquals(1.5f, player.player.getPlaybackParameters().speed, 0f);
        // The chosen speed is also kept in MyPref under SORT3.
        assertEquals(4, context.getSharedPreferences("MyPref", 0).getInt("SORT3", 0));

        player.onBackPressed();
        assertTrue(player.isFinishing());
        // After back, the player is idle: it no longer holds media.
        assertEquals(Player.STATE_IDLE, player.player.getPlaybackState());
    }

    @Test
    public void itemsTheSizeProbeCannotReadStillPlayAndEachProbeIsReleased() throws Exception {
        ArrayList<ShadowMediaPlayer> probes = new ArrayList<>();
        // Records the shadow of each MediaPlayer the activity creates, so the test can count the
        // size probes and check their end state.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> probes.add(shadow));
        File a = clip("a.wav", 1000), b = clip("b.wav", 1000);
        ShadowMediaPlayer.addException(DataSource.toDataSource(a.getPath()), new IOException("unreadable"));
        // setDataSource on either file throws, so no probe can read a size.
        ShadowMediaPlayer.addException(DataSource.toDataSource(b.getPath()), new IOException("unreadable"));
        VideoPlayActivity player = openList(0, a, b).get();
        assertEquals("a.wav", title(player));
        player.findViewById(R.id.exo_next).performClick();
        assertFalse(player.isFinishing());
        assertEquals("b.wav", title(player));
        // One probe for each item shown, the first and then the next.
        assertEquals(2, probes.size());
        for (ShadowMediaPlayer probe : probes) {
            // END is the state a MediaPlayer reaches after release, so both probes were released
            // even though they failed.
            assertEquals(ShadowMediaPlayer.State.END, probe.getState());
        }
    }

    @Test
    public void autoAdvanceKeepsTitleAndIndexAndTheListEndGoesBack() throws Exception {
        VideoPlayActivity player = openList(1, clip("a.wav", 1000), clip("b.wav", 1000), clip("c.wav", 1000)).get();
        // The queue starts at b, and each clip lasts 1000 ms, so c is reached well within 3000 ms
        // of player time.
        until(() -> player.player.getCurrentWindowIndex() == 2, 3000);
        assertEquals("c.wav", title(player));
        assertEquals(2, player.currentIndex);
        // When the last item ends, the screen closes on its own.
        until(player::isFinishing, 3000);

        // next at the last item: nothing to play, the screen closes
        VideoPlayActivity last = openList(1, clip("a.wav", 1000), clip("b.wav", 1000)).get();
        last.findViewById(R.id.exo_next).performClick();
        // Next on the last item finishes the activity instead of wrapping around.
        assertTrue(last.isFinishing());
    }

    @Test
    public void resumeDoesNotStartAFinishedVideoAtItsEnd() throws Exception {
        // (Resuming where the user left off is checked through the settings switch, in SettingsTest.)
        context.getSharedPreferences("Myapp", 0).edit().putInt("ResumeButton", 1).commit();
        File b = clip("b.wav", 1000);
        VideoPlayActivity toTheEnd = openList(0, b).get();
        until(toTheEnd::isFinishing, 3000);
        SharedPreferences positions = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        // The saved position for a video played to its end is 0, not its length. The -1 default
        // would show that nothing was saved.
        assertEquals(0, positions.getLong("playback_position_" + b.getPath(), -1));
    }

    @Test
    public void autoplayAndTheRepeatButtonSetTheRepeatMode() throws Exception {
        File a = clip("a.wav", 1000), b = clip("b.wav", 1000);
        // Autoplay 0 starts the player with repeat off.
        context.getSharedPreferences("Myapp", 0).edit().putInt("Autoplay", 0).commit();
        VideoPlayActivity player = openList(0, a, b).get();
        assertEquals(Player.REPEAT_MODE_OFF, player.player.getRepeatMode());
        player.findViewById(R.id.aB_repeat).performClick();
        assertEquals(Player.REPEAT_MODE_ONE, player.player.getRepeatMode());
        // The repeat button switches between ONE and OFF only.
        player.findViewById(R.id.aB_repeat).performClick();
        assertEquals(Player.REPEAT_MODE_OFF, player.player.getRepeatMode());

        // Autoplay repeats the video: it starts again, and title and index stay on it
        context.getSharedPreferences("Myapp", 0).edit().putInt("Autoplay", 1).commit();
        VideoPlayActivity repeating = openList(0, a, b).get();
        assertEquals(Player.REPEAT_MODE_ONE, repeating.player.getRepeatMode());
        until(() -> repeating.player.getCurrentPosition() > 800, 2000);
        // The position passing 800 and then dropping below 500 shows the 1000 ms clip started
        // over.
        until(() -> repeating.player.getCurrentPosition() < 500, 2000);
        assertEquals(0, repeating.player.getCurrentWindowIndex());
        assertEquals(0, repeating.currentIndex);
        assertEquals("a.wav", title(repeating));
    }

    /** Picks file name in the subtitle picker, opened from the player's subtitle button. */
    private static void pickSubtitle(VideoPlayActivity player, String name) {
        player.findViewById(R.id.video_Sub).performClick();
        FilePickerDialog picker = player.subtitleDialog;
        assertTrue(picker.isShowing());
        // The picker opens at a fixed storage root; the test points it at the Movies folder
        // instead.
        assertEquals(new File("/storage/emulated/0"), picker.current);
        // That folder is not on the test's machine: the user opens Movies instead.
        picker.current = Device.folder("Movies");
        // Re-lists the folder now held in current.
        picker.showFolder();
        ListView rows = picker.listView;
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            names.add(String.valueOf(rows.getAdapter().getItem(i)));
        }
        // The parent entry and the subs folder come first, then a.srt. notes.txt is missing, so
        // the picker lists only subtitle files besides folders.
        assertEquals("[.., subs/, " + name + "]", names.toString());
        // Position 2 is a.srt in the list above.
        rows.performItemClick(null, 2, 2);
        picker.selectButton.performClick();
        // Lets the player's response to the selection, posted work included, run before the caller
        // checks it.
        idle();
    }

    private static File subtitleFiles() throws IOException {
        // A subtitle in a subfolder and a non-subtitle file test how the picker lists entries: the
        // first must show only as the subs/ folder, the second not at all.
        new File(Device.folder("Movies/subs"), "other.srt").createNewFile();
        new File(Device.folder("Movies"), "notes.txt").createNewFile();
        File srt = new File(Device.folder("Movies"), "a.srt");
        // One SRT cue, "Hello", from 0 to 5 seconds.
        java.nio.file.Files.write(srt.toPath(), "1\n00:00:00,000 --> 00:00:05,000\nHello\n\n".getBytes());
        return srt;
    }

    @Test
    public void aPickedSubtitlePlaysWithTheCurrentVideo() throws Exception {
        subtitleFiles();
        File b = clip("b.wav", 1000);
        VideoPlayActivity player = openList(0, clip("a.wav", 1000), b).get();
        Player before = player.player;
        pickSubtitle(player, "a.srt");

        // Adding a subtitle builds a new player, while the track selector is kept.
        assertNotSame(before, player.player);
        assertSame(player.trackSelector, player.player.getTrackSelector());
        // The new player still holds the whole queue and stays on the current item, playing.
        assertEquals(2, player.player.getCurrentTimeline().getWindowCount());
        assertEquals(0, player.player.getCurrentWindowIndex());
        assertTrue(player.player.getPlayWhenReady());
        until(() -> textGroups(player.player.getCurrentTrackGroups()) == 1, 2000);
        // Group 1 is the subtitle track, added beside the video's own group.
        assertEquals("application/x-subrip", player.player.getCurrentTrackGroups().get(1).getFormat(0).sampleMimeType);
        // the screen still follows the new player
        until(() -> player.player.getCurrentWindowIndex() == 1, 3000);
        assertEquals("b.wav", title(player));
        assertEquals(1, player.currentIndex);
        assertEquals(Uri.parse(b.getPath()), player.player.getCurrentMediaItem().playbackProperties.uri);
    }

    private static int textGroups(TrackGroupArray groups) {
        int n = 0;
        for (int i = 0; i < groups.length; i++) {
            // Each group is judged by its first format's MIME type.
            n += "application/x-subrip".equals(groups.get(i).getFormat(0).sampleMimeType) ? 1 : 0;
        }
        return n;
    }

    /** Opens the track dialog with button, clicks the row at index of the text tab, then OK. */
    private static void chooseText(VideoPlayActivity player, int button, int textRenderer, int row) {
        player.findViewById(button).performClick();
        idle();
        TrackSelectionDialog dialog = player.trackSelectionDialog;
        TabLayout tabs = dialog.getDialog().findViewById(R.id.track_selection_dialog_tab_layout);
        // The clip has audio and the subtitle, so the dialog shows only these two tabs.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Audio", tabs.getTabAt(0).getText().toString());
        assertEquals("Text", tabs.getTabAt(1).getText().toString());
        // trackSelectionTabs is indexed by renderer index, which is why the caller finds the text
        // renderer's index first.
        ViewGroup rows = dialog.trackSelectionTabs.get(textRenderer).getView().findViewById(R.id.exo_track_selection_view);
        // rows: None, divider, Auto, divider, the srt's track
        assertEquals(5, rows.getChildCount());
        rows.getChildAt(row).performClick();
        dialog.getDialog().findViewById(R.id.track_selection_dialog_ok_button).performClick();
        idle();
    }

    @Test
    public void theTrackDialogAppliesTheChosenTrackOrNone() throws Exception {
        subtitleFiles();
        // A 10-second clip keeps playing through the dialogs.
        VideoPlayActivity player = openList(0, clip("a.wav", 10_000)).get();
        pickSubtitle(player, "a.srt");
        DefaultTrackSelector selector = player.trackSelector;
        until(() -> selector.getCurrentMappedTrackInfo() != null
                && selector.getCurrentMappedTrackInfo().getTypeSupport(C.TRACK_TYPE_TEXT) != MappedTrackInfo.RENDERER_SUPPORT_NO_TRACKS, 2000);
        MappedTrackInfo info = selector.getCurrentMappedTrackInfo();
        int text = 0;
        // Walks the renderer indexes until it reaches the text renderer; the order depends on the
        // player's renderers.
        while (info.getRendererType(text) != C.TRACK_TYPE_TEXT) {
            text++;
        }
        TrackGroupArray groups = info.getTrackGroups(text);

        // Row 4 is the srt track. Choosing it sets an override for group 0, track 0, and leaves
        // the text renderer on.
        chooseText(player, R.id.music, text, 4);
        assertEquals(new DefaultTrackSelector.SelectionOverride(0, 0), selector.getParameters().getSelectionOverride(text, groups));
        assertFalse(selector.getParameters().getRendererDisabled(text));

        // The other button opens the same dialog. Row 0, "None", turns the text renderer off and
        // clears the override.
        chooseText(player, R.id.loutshoudterc, text, 0);
        assertTrue(selector.getParameters().getRendererDisabled(text));
        assertNull(selector.getParameters().getSelectionOverride(text, groups));
    }

    @Test
    public void theQueueSheetListsTheVideosAndPlaysTheTappedOne() throws Exception {
        VideoPlayActivity player = openList(0, clip("a.wav", 1000), clip("b.wav", 1000), clip("c.wav", 1000)).get();
        player.findViewById(R.id.video_list).performClick();
        // findViewHolderForAdapterPosition below needs the sheet laid out, which idle allows.
        idle();
        RecyclerView rows = player.playlistSheet.recyclerView;
        assertEquals(3, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("c.wav", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        row.performClick();
        idle();
        // Tapping a row closes the sheet and jumps the player, title and index to that item.
        assertFalse(player.playlistSheet.isAdded());
        assertEquals("c.wav", title(player));
        assertEquals(2, player.currentIndex);
        assertEquals(2, player.player.getCurrentWindowIndex());
    }

    @Test
    public void playsAVideoHandedInByAnotherApp() throws Exception {
        MediaProvider media = MediaProvider.install();
        File a = clip("a.wav", 1000);
        // add returns the row's id, which the content uri below carries.
        long id = media.add(a, MediaProvider.VIDEO, 1000, 1_700_000_000L);
        VideoPlayActivity fromGallery = openUri(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(id)));
        assertEquals("a.wav", title(fromGallery));
        // The media uri is resolved through the provider to the file's path, and that path is what
        // plays.
        assertEquals(Uri.parse(a.getPath()), fromGallery.player.getCurrentMediaItem().playbackProperties.uri);
        assertEquals(Player.STATE_READY, fromGallery.player.getPlaybackState());

        // a uri of the app's own FileProvider ("external_files") is read back as the file's path
        File b = clip("b.wav", 1000);
        Uri shared = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", b);
        VideoPlayActivity fromShare = openUri(shared);
        assertEquals("b.wav", title(fromShare));
        // A shared uri plays on its own, as a one-item list.
        assertEquals(1, fromShare.videoList.size());
        // The player keeps the content uri itself, while the title is taken from the file.
        assertEquals(shared, fromShare.player.getCurrentMediaItem().playbackProperties.uri);

        fromShare.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(fromShare).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Share wraps an ACTION_SEND-style intent in a chooser, carrying the same uri as
        // EXTRA_STREAM.
        assertEquals(shared, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void swipesAndSheetsChangeVolumeAndBrightnessWithinRange() throws Exception {
        VideoPlayActivity player = openList(0, clip("a.wav", 10_000)).get();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Volume is checked against this maximum, and starts at 0 under Robolectric.
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float brightness = player.getWindow().getAttributes().screenBrightness;

        // a sideways drag changes neither
        drag(player, 0.2f, 0.5f, 0.8f, 0.5f);
        drag(player, 0.9f, 0.5f, 0.6f, 0.5f);
        // Horizontal drags on either half leave volume at 0 and brightness unchanged.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(brightness, player.getWindow().getAttributes().screenBrightness, 0f);

        // An upward drag on the right side raises volume. A second full drag stops at the maximum
        // rather than going past it.
        drag(player, 0.9f, 0.9f, 0.9f, 0.1f);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0);
        drag(player, 0.9f, 0.9f, 0.9f, 0.1f);
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The left side controls the window's brightness. Two downward drags bring it down to 0,
        // which it does not go below.
        drag(player, 0.1f, 0.7f, 0.1f, 0.3f);
        assertTrue(player.getWindow().getAttributes().screenBrightness > brightness);
        drag(player, 0.1f, 0.3f, 0.1f, 0.9f);
        drag(player, 0.1f, 0.3f, 0.1f, 0.9f);
        assertEquals(0f, player.getWindow().getAttributes().screenBrightness, 0f);

        // spreading two fingers zooms the video in
        pinch(player, 0.3f, 0.9f);
        assertTrue(player.zoomScale > 1f);
        // The zoom is applied as the zoom layout's scale.
        assertEquals(player.zoomScale, player.zoomLayout.getScaleX(), 0f);

        player.findViewById(R.id.video_more).performClick();
        player.findViewById(R.id.loutvolume).performClick();
        idle();
        // The volume sheet's seek bar sets the stream volume directly: progress 5 gives volume 5.
        player.volumeSheet.seekBar.setProgress(5);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        player.volumeSheet.dismiss();

        player.findViewById(R.id.video_more).performClick();
        player.findViewById(R.id.loutBrightness).performClick();
        idle();
        player.brightnessSheet.seekBar.setProgress(player.brightnessSheet.seekBar.getMax());
        // The brightness sheet at its maximum writes 255 to the system setting and sets the window
        // to full brightness, 1.
        assertEquals(255, android.provider.Settings.System.getInt(context.getContentResolver(), "screen_brightness"));
        assertEquals(1f, player.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void screenControls() throws Exception {
        ActivityController<VideoPlayActivity> controller = openList(0, clip("a.wav", 10_000));
        VideoPlayActivity player = controller.get();
        player.findViewById(R.id.unlock).performClick();
        // The unlock button hides the control layer, and lock shows it again.
        assertEquals(View.INVISIBLE, player.rootLayout.getVisibility());
        player.findViewById(R.id.lock).performClick();
        assertEquals(View.VISIBLE, player.rootLayout.getVisibility());

        int[] modes = {AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM, AspectRatioFrameLayout.RESIZE_MODE_FIT};
        // Each tap of the scaling button moves to the next mode: FILL, ZOOM, then FIT.
        for (int mode : modes) {
            player.scalingButton.performClick();
            assertEquals(mode, player.playerView.getResizeMode());
        }
        player.findViewById(R.id.volume).performClick();
        // The volume button mutes the player, and a second tap restores full volume.
        assertEquals(0f, player.player.getVolume(), 0f);
        player.findViewById(R.id.volume).performClick();
        assertEquals(1f, player.player.getVolume(), 0f);

        player.findViewById(R.id.video_more).performClick();
        // Opening the more panel pauses playback, and choosing night mode shows the overlay and
        // resumes.
        assertFalse(player.player.getPlayWhenReady());
        player.findViewById(R.id.loutnight).performClick();
        assertEquals(View.VISIBLE, player.nightOverlay.getVisibility());
        assertTrue(player.player.getPlayWhenReady());

        // a tap hides the shown controls, the next shows them
        boolean shown = player.playerView.isControllerVisible();
        drag(player, 0.3f, 0.4f, 0.3f, 0.4f);
        // 400 ms of clock lets any pending tap timeout pass before the controller is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(!shown, player.playerView.isControllerVisible());
        drag(player, 0.3f, 0.4f, 0.3f, 0.4f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(shown, player.playerView.isControllerVisible());

        player.findViewById(R.id.pop_pu).performClick();
        assertTrue(player.isInPictureInPictureMode());
        // The mode change callback is called by hand, as the test runner does not deliver it. In
        // picture-in-picture the controls are turned off.
        player.onPictureInPictureModeChanged(true, new Configuration());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(player.playerView.getUseController());
        controller.pause();
        // Pausing the activity while in picture-in-picture keeps the video playing.
        assertTrue(player.player.getPlayWhenReady());
        player.onPictureInPictureModeChanged(false, new Configuration());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(player.playerView.getUseController());

        player.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        // Losing audio focus pauses playback.
        assertFalse(player.player.getPlayWhenReady());
        player.player.setPlayWhenReady(true);
        LocalBroadcastManager.getInstance(player).sendBroadcast(new Intent("RECEIVER_STOP_VIDEO"));
        idle();
        // The local "RECEIVER_STOP_VIDEO" broadcast also pauses playback; idle delivers it.
        assertFalse(player.player.getPlayWhenReady());
    }
}
