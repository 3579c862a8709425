/*
 * Runs a full-screen ExoPlayer for local videos, either a stored playlist or a single file handed
 * over in the launch intent. onCreate binds the views and, once media permissions are granted,
 * routes the intent: a data URI containing external_files becomes a one-item videoList for
 * playCurrentVideo, any other data URI is resolved to a path for playFile, and no data means a
 * Gson-decoded playlist from shared preferences plus a start position extra. The permission
 * callbacks repeat that routing after the user answers. onClick dispatches every control, and
 * static flags such as speedDialogPending and resumeEnabled link the play methods to the dialogs
 * and lifecycle callbacks that read them later.
 */
package com.torrarex.realPlayerMobile.AllActivity;

import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Rational;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.adapter.QueueAdapter;

import analytics.Analytics;


import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.utils.ExtensionFilter;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllModelClass.Language_BaseAct;
import com.torrarex.realPlayerMobile.R;

import data.PrefsHelper;
import model.VideoItem2;

import app.dialog.BrightnessDialog;
import app.dialog.PlayQueueDialog;
import app.dialog.VolumeDialog;

import app.listeners.PipControllerRunnable;
import app.listeners.StopVideoReceiver;

import app.core.CallbackHandler;
import app.core.UriPathResolver;
import app.core.NotificationMediaHandler;

import app.listeners.TrackSelectionDialog;
import app.listeners.ControlsVisibilityListener;
import app.listeners.PlayerControlClickListener;
import app.listeners.VideoPlayDismissListener;
import app.listeners.SpeedOptionClickListener;
import app.listeners.VideoGestureListener;
import app.listeners.VideoPlayerDelayedTask;
import app.listeners.VideoScaleListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Full-screen player for either a saved playlist (indices into videoList) or a single launched
 * file (isSingleFileMode, currentPath). It also receives player callbacks through Player.Listener,
 * of which only onPlaybackStateChanged and onPositionDiscontinuity do any work.
 */
public class VideoPlayActivity extends Language_BaseAct implements View.OnClickListener,
        AudioManager.OnAudioFocusChangeListener, Player.Listener {
    /**
     * Assigned in onCreate before any audio setup; onCreate then reads the audio service through
     * this reference, so the assignment has to stay ahead of that call.
     */
    public static VideoPlayActivity currentActivity;
    /**
     * Set to true only when a permission was denied and the system will no longer show a
     * rationale, right before the player is stopped and a settings or permission dialog is shown.
     */
    public static boolean permissionRequested;
    /**
     * Holds the saved speed choice as 1 to 5, read from the "SORT3" preference with 2 as default;
     * loadPlaybackSpeed maps these to 0.5x, 1.0x, 1.25x, 1.5x and 2.0x. onBackPressed and
     * onDestroy reset it to 2 and save that, so a new session starts at 1.0x.
     */
    public static int speedIndex;
    /**
     * Raised by every call to playFile or playCurrentVideo. The next speed dialog opened after
     * that checks the 1x button whatever "SORT3" holds, wires the OK button to a different
     * listener and lowers the flag, so only the first dialog per loaded video behaves this way.
     */
    public static boolean speedDialogPending;
    /**
     * Armed by playCurrentVideo when the "ResumeButton" setting is nonzero. onPause and
     * onBackPressed each save the position once and clear it, so after one save no further save
     * happens until playCurrentVideo runs again.
     */
    public static boolean resumeEnabled;
    /**
     * Set by playFile, cleared by playCurrentVideo. While set, both share actions use currentPath
     * instead of the current videoList entry.
     */
    public static boolean isSingleFileMode;
    /**
     * Raised only by the toolbar picture-in-picture button; the more-menu picture-in-picture entry
     * enters the same mode without touching it.
     */
    public static boolean pipRequested;
    /**
     * Built once in onCreate, before any player exists, and passed to every SimpleExoPlayer built
     * here and to both track selection dialogs, so track choices carry over when playWithSubtitle
     * replaces the player.
     */
    public DefaultTrackSelector trackSelector;
    /**
     * Created only on API 26 and above; both picture-in-picture branches check the same level
     * before touching it.
     */
    public PictureInPictureParams.Builder pipBuilder;
    /**
     * Mirrors the last value passed to onPictureInPictureModeChanged. While true, onStop releases
     * the player and finishes the activity, so closing the floating window ends playback.
     */
    public boolean inPictureInPicture;
    /**
     * Written only by playWithSubtitle, which keeps its subtitle-merged playlist here;
     * playCurrentVideo builds a local source of its own and leaves this field alone.
     */
    public ConcatenatingMediaSource concatSource;
    /**
     * Built by playFile or playCurrentVideo when null and swapped for a new instance by
     * playWithSubtitle. onPause, onResume and onRestart call it directly, so they depend on
     * onCreate having reached one of the play methods.
     */
    public SimpleExoPlayer player;
    public PlayerView playerView;
    public RelativeLayout rootLayout;
    public Uri subtitleUri;
    public Uri fileUri;
    public LinearLayout bottomIconsLayout;
    public LinearLayout portraitBottomLayout;
    public LinearLayout infoLayout, repeatLayout, subtitleLayout, shareLayout, speedLayout, nightLayout, brightnessLayout, volumeLayout, shortcutLayout, popupLayout;

    /**
     * Index into videoList and, because each playlist builds exactly one source per item, also the
     * window index inside the concatenated source. onPositionDiscontinuity and the previous and
     * next buttons keep the two in step.
     */
    public int currentIndex;
    /**
     * Filled in onResume from the "prefsEditor10" preferences under "jsonCars10" while
     * QueueAdapter.selectionMode is set.
     */
    public ArrayList savedVideoList = new ArrayList<>();
    public ImageView nightIcon, unlockButton, musicButton, indicatorView, listButton;
    public TextView nightModeText, durationText;
    public TextView zoomText;
    public LinearLayout brightnessBarContainer;
    public LinearLayout volumeBarContainer;
    public LinearLayout volumeTextContainer;
    public LinearLayout brightnessTextContainer;
    public LinearLayout moreMenuLayout;
    /**
     * Toggled by the loutnight entry: true shows nightOverlay and switches the icon and label to
     * the day variants, false hides it again.
     */
    public boolean nightMode = false;
    /**
     * Pixel size of the display, read in onCreate and refreshed in onConfigurationChanged so the
     * values follow each rotation.
     */
    public int screenWidth, screenHeight;
    /**
     * Toggled by the volume button together with the player volume and its icon.
     */
    public boolean muted = false;
    public Dialog speedDialog;
    /**
     * When true the player repeats the current item (REPEAT_MODE_ONE); turning it off sets
     * REPEAT_MODE_OFF whatever the Autoplay setting chose earlier.
     */
    public boolean abRepeatEnabled = false;
    public RelativeLayout zoomLayout, progressLayout, leftLayout, rightLayout, rightLayout10, rightLayout11;
    public ImageView moreButton, lockButton, scalingButton, scalingIcon11, moreIcon11;
    public LinearLayout toolbarLayout;
    public ImageView previousButton;
    public ImageView nextButton;
    public ImageView shareButton, volumeButton, popupButton, rotateButton;
    public ImageView speedButton;
    /**
     * Requests focus with this activity as listener, so onAudioFocusChange receives losses;
     * onDestroy abandons focus through the same instance.
     */
    public AudioManager focusAudioManager;
    public Window window;
    /**
     * A second handle to the audio service; the focus request made through it passes no listener.
     */
    public AudioManager audioManager;
    public boolean autoResumeEnabled = false;
    public TrackSelectionDialog trackSelectionDialog;
    public PlayQueueDialog playlistSheet;
    public ImageView abRepeatIcon;
    public BrightnessDialog brightnessSheet;
    public ImageView backButton, subtitleButton;
    public RelativeLayout zoomContainer;
    public View nightOverlay;

    /**
     * One configuration object shared by both subtitle entries; each sets the .srt filter and root
     * folder on it before handing it to subtitleDialog.
     */
    public DialogProperties filePickerConfig;
    public FilePickerDialog subtitleDialog;
    public PlaybackParameters playbackParameters;

    public VolumeDialog volumeSheet;
    /**
     * Resolved path of the file played through playFile; the share actions use it while
     * isSingleFileMode is set.
     */
    public String currentPath;
    /**
     * Wraps the preferences holding "SORT3"; saveSpeed(2) is called on back and on destroy.
     */
    public PrefsHelper settingsHelper;
    public String videoTitle;
    /**
     * Written only by loadPlaybackSpeed; a stored index outside 1 to 5 leaves the previous value
     * in place.
     */
    public float playbackSpeed;

    /**
     * Last probed video size, 0 until a probe succeeds. A probe that fails keeps the previous
     * numbers, which then decide the orientation again.
     */
    public int videoWidth;
    public int videoHeight;
    public TextView centerTextView, titleView;

    /**
     * Each play method unregisters it before registering it again for "RECEIVER_STOP_VIDEO";
     * onDestroy unregisters it for good.
     */
    public final StopVideoReceiver stopReceiver = new StopVideoReceiver(14, this);
    /**
     * Attached to scalingButton in onCreate.
     */
    public final PlayerControlClickListener fullScreenListener = new PlayerControlClickListener(this, 12);
    public final PlayerControlClickListener zoomListener = new PlayerControlClickListener(this, 13);
    public final PlayerControlClickListener fitListener = new PlayerControlClickListener(this, 14);

    /**
     * Raw list of VideoItem2 entries. It is replaced wholesale by the Gson-decoded playlist, or
     * cleared down to one entry when the launch URI contains external_files.
     */
    public ArrayList videoList = new ArrayList<>();
    public ImageView gestureIcon;
    public Intent launchIntent;
    /**
     * Starts at 1.0, meaning the video is drawn unscaled.
     */
    public float zoomScale = 1.0f;
    /**
     * Built in onCreate around a VideoScaleListener for pinch gestures.
     */
    public ScaleGestureDetector scaleDetector;

    // Reloads the playlist with a subtitle track merged into every item
    public static void playWithSubtitle(VideoPlayActivity activity, Uri uri) {
        // Read the position before stop() resets the player; after that it cannot be trusted.
        long position = activity.player.getCurrentPosition();
        // Stops the old player first; a new one is then built with the shared trackSelector, so
        // any tracks picked before stay selected.
        activity.player.stop();
        activity.player = new SimpleExoPlayer.Builder(activity).setTrackSelector(activity.trackSelector).build();

        // Every video and subtitle source below loads through this factory, which uses the app
        // name in its user agent.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(activity, Util.getUserAgent(activity, activity.getString(R.string.app_name)));
        activity.concatSource = new ConcatenatingMediaSource();

        // Builds one merged source per list entry so window indexes keep matching videoList
        // positions.
        for (int i = 0; i < activity.videoList.size(); i++) {
            new File(String.valueOf(activity.videoList.get(i)));
            // Each entry plays its own item's path, so the entry count matches videoList and
            // currentIndex stays valid as a window index.
            Uri videoUri = Uri.parse(((VideoItem2) activity.videoList.get(i)).path);

            MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(String.valueOf(videoUri)));

            String subtitleLanguage = Util.normalizeLanguageCode("app");
            Collections.emptyList();

            // One minimum retry, and together with setTreatLoadErrorsAsEndOfStream a subtitle that
            // fails to load just ends its own stream instead of failing playback, so the video
            // still plays without text.
            DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy(1);
            Uri subtitleUri = Uri.parse(String.valueOf(uri));
            // The same picked .srt file is attached to every playlist entry, declared as SubRip
            // with an unset duration.
            SingleSampleMediaSource subtitleSource = new SingleSampleMediaSource.Factory(dataSourceFactory)
                    .setLoadErrorHandlingPolicy(loadErrorPolicy).setTreatLoadErrorsAsEndOfStream(true)
                    .createMediaSource(new MediaItem.Subtitle(subtitleUri, "application/x-subrip", subtitleLanguage, -1), C.TIME_UNSET);

            // Plays the video and subtitle side by side so the subtitle appears as a selectable
            // text track of that item.
            MergingMediaSource mergedSource = new MergingMediaSource(videoSource, subtitleSource);

            ConcatenatingMediaSource concatSource = activity.concatSource;
            // Appends at getSize(), keeping entries in videoList order.
            synchronized (concatSource) {
                concatSource.addMediaSource(concatSource.getSize(), mergedSource);
            }
        }

        // The view is moved to the new player; without this it would keep showing the stopped one.
        activity.playerView.setPlayer(activity.player);
        activity.playerView.setKeepScreenOn(true);
        activity.player.setPlaybackParameters(activity.playbackParameters);
        // Registered again because the new player has no listeners, and onPositionDiscontinuity
        // and onPlaybackStateChanged rely on it.
        activity.player.addListener(activity);
        activity.player.prepare(activity.concatSource);
        // Resumes where the old player was: at item 2 and 65000 ms before the switch, playback
        // restarts at item 2, 65 seconds in, now with the subtitle track.
        activity.player.seekTo(activity.currentIndex, position);
        activity.player.setPlayWhenReady(true);
    }

    /**
     * Turns the stored "SORT3" index into a speed without applying it to the player. Example:
     * stored 4 gives speedIndex 4 and playbackSpeed 1.5f; a missing key gives the default 2 and
     * 1.0f.
     */
    public final void loadPlaybackSpeed() {
        int savedIndex = settingsHelper.preferences.getInt("SORT3", 2);
        speedIndex = savedIndex;

        if (savedIndex == 1) {
            playbackSpeed = 0.5f;
        } else if (savedIndex == 2) {
            playbackSpeed = 1.0f;
        } else if (savedIndex == 3) {
            playbackSpeed = 1.25f;
        } else if (savedIndex == 4) {
            playbackSpeed = 1.5f;
        } else if (savedIndex == 5) {
            playbackSpeed = 2.0f;
        }
    }

    /**
     * Only pauses when the player is set to play, so calling it on a paused or missing player does
     * nothing; onAudioFocusChange uses it on focus loss.
     */
    public final void pausePlayback() {
        if (player != null && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Plays one file outside the playlist. An existing player is reused; only a missing one is
     * created with trackSelector. The title is set only when the file exists on disk.
     */
    public final void playFile(String filePath) {
        // The next speed dialog will show 1x for this file.
        VideoPlayActivity.speedDialogPending = true;
        isSingleFileMode = true;

        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        // Unregistered here and registered again at the end so the receiver is not added twice
        // when files are played one after another.
        broadcastManager.unregisterReceiver(stopReceiver);

        Uri uri = Uri.parse(filePath);

        // A reused player keeps its playback parameters and repeat mode; only a new one gets them
        // set here.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
            playerView.setPlayer(player);
            playerView.setKeepScreenOn(true);
            player.setPlaybackParameters(playbackParameters);
        }

        File file = new File(filePath);
        // The title changes only for a path that exists on disk; otherwise titleView keeps
        // whatever it showed before.
        if (file.exists()) {
            String videoTitle = file.getName();
            titleView.setText(videoTitle);

            if (player.isPlaying()) {
                titleView.setText(videoTitle);
            }
        }

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)));
        // A single progressive source, so this mode has no playlist to step through.
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        player.prepare(mediaSource);
        // Position 0 starts the new file at its beginning.
        player.seekTo(player.getCurrentWindowIndex(), 0L);

        LocalBroadcastManager broadcast = LocalBroadcastManager.getInstance(this);
        // Registered after the source is prepared, so a stop broadcast can act on the file just
        // loaded.
        broadcast.registerReceiver(stopReceiver, new IntentFilter("RECEIVER_STOP_VIDEO"));
    }

    /**
     * Rebuilds the whole playlist as one concatenated source and starts at currentIndex, then
     * applies the resume and autoplay settings. An index outside videoList skips all of this,
     * leaving the player and title as they were, but the receiver is still registered at the end.
     */
    public final void playCurrentVideo() {
        VideoPlayActivity.speedDialogPending = true;
        isSingleFileMode = false;

        if (currentIndex >= 0 && currentIndex < videoList.size()) {
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
            broadcastManager.unregisterReceiver(stopReceiver);
            // Update UI for current video
            titleView.setText(((VideoItem2) videoList.get(currentIndex)).name);

            String videoPath = ((VideoItem2) videoList.get(currentIndex)).path;

            // REPEAT_MODE_ALL set on a new player is replaced by the Autoplay branch below, which
            // runs on every valid call.
            if (player == null) {
                player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
                playerView.setPlayer(player);
                playerView.setKeepScreenOn(true);
                player.setPlaybackParameters(playbackParameters);
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
            }

            if (player.isPlaying()) {
                titleView.setText(((VideoItem2) videoList.get(currentIndex)).name);
            }

            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)));
            ConcatenatingMediaSource concatSource = new ConcatenatingMediaSource();

            for (int i = 0; i < videoList.size(); i++) {
                String path = ((VideoItem2) videoList.get(i)).path;
                if (Build.VERSION.SDK_INT > 23) {
                    fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path));
                } else {
                    fileUri = Uri.parse("file://" + path);
                }
                MediaSource mediaItem = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(fileUri);
                synchronized (concatSource) {
                    // Appended in list order, so window i plays videoList entry i.
                    concatSource.addMediaSource(concatSource.getSize(), mediaItem);
                }
            }

            player.prepare(concatSource);
            // Starts at the chosen item from its beginning; the resume branch below can move the
            // position.
            player.seekTo(currentIndex, 0L);

            // Lets onPositionDiscontinuity and onPlaybackStateChanged follow this player.
            player.addListener(this);

            // A nonzero "ResumeButton" arms resumeEnabled and seeks to the position saved under
            // "playback_position_" plus the item path. Example: a stored 42000 starts the item 42
            // seconds in; no stored value gives 0.
            if ((com.bumptech.glide.AppPreferences.lastValue = com.bumptech.glide.AppPreferences.preferences.getInt("ResumeButton", 0)) != 0) {
                resumeEnabled = true;

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                if (prefs != null) {
                    long savedPosition = prefs.getLong("playback_position_" + ((VideoItem2) videoList.get(currentIndex)).path, 0L);
                    player.seekTo(player.getCurrentWindowIndex(), savedPosition);
                }
            }

            // Autoplay 0 sets REPEAT_MODE_OFF, so the playlist runs through to the last item,
            // reaches STATE_ENDED and onPlaybackStateChanged closes the screen; any other value
            // loops the current item and never ends.
            if ((com.bumptech.glide.AppPreferences.lastValue = com.bumptech.glide.AppPreferences.preferences.getInt("Autoplay", 0)) == 0) {
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
            } else {
                player.setRepeatMode(Player.REPEAT_MODE_ONE);
            }
        }
        LocalBroadcastManager broadcast = LocalBroadcastManager.getInstance(this);
        broadcast.registerReceiver(stopReceiver, new IntentFilter("RECEIVER_STOP_VIDEO"));
    }

    /**
     * Player callback. On reason 0 it shows the title of the window now playing, closes every open
     * dialog or sheet so none refers to the previous item, and moves currentIndex to that window.
     */
    @Override
    public final void onPositionDiscontinuity(int reason) {
        // Only automatic moves to the next item count; user seeks and manual skips take other
        // reasons and are left to the code that caused them.
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            int sourceIndex = player.getCurrentWindowIndex();
            // Reads the title by window index, which works because every playlist built here has
            // one window per videoList entry.
            String title = ((VideoItem2) videoList.get(sourceIndex)).name;

            titleView.setText(title);

            // Reset any open sub-menus
            if (speedDialog != null && speedDialog.isShowing()) {
                speedDialog.dismiss();
            }
            if (subtitleDialog != null && subtitleDialog.isShowing()) {
                subtitleDialog.dismiss();
            }
            if (playlistSheet != null && playlistSheet.isAdded()) {
                Dialog sheetDialog = playlistSheet.getDialog();
                if (sheetDialog instanceof BottomSheetDialog) {
                    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) sheetDialog;
                    boolean hideable = bottomSheetDialog.getBehavior().isHideable();
                }
                playlistSheet.dismiss();
            }
            if (brightnessSheet != null && brightnessSheet.isAdded()) {
                brightnessSheet.dismiss();
            }
            if (volumeSheet != null && volumeSheet.isAdded()) {
                volumeSheet.dismiss();
            }
            if (trackSelectionDialog != null && trackSelectionDialog.getDialog() != null && trackSelectionDialog.getDialog().isShowing()) {
                trackSelectionDialog.getDialog().dismiss();
            }
            // Updated last, after every open dialog has been closed.
            currentIndex = sourceIndex;
        }
    }

    /**
     * Both permissions of the pair have to be granted: READ_MEDIA_VIDEO and POST_NOTIFICATIONS on
     * API 33 and above, read and write external storage below it. One missing permission returns
     * false.
     */
    public final boolean hasMediaPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Check for Android 13+ (Tiramisu)
            int videoPermission = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_VIDEO);
            int notificationPermission = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS);
            return videoPermission == PackageManager.PERMISSION_GRANTED &&
                    notificationPermission == PackageManager.PERMISSION_GRANTED;
        } else {
            // For older versions (Pre Android 13)
            int readPermission = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return readPermission == PackageManager.PERMISSION_GRANTED &&
                    writePermission == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Asks for the same pair that hasMediaPermissions checks, under request code 101, which both
     * onRequestPermissionsResult and onActivityResult match on. skipAppOpenAd is set before the
     * system dialog appears.
     */
    public final void requestMediaPermissions() {
        AppOpenManager_Vp.skipAppOpenAd = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Request for Android 13+ (Tiramisu)
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_MEDIA_VIDEO)) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.POST_NOTIFICATIONS);
            }
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.POST_NOTIFICATIONS},
                    101);
        } else {
            // Request for older versions (Pre Android 13)
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    101);
        }
    }

    /**
     * Handles the answer to request 101. On success it repeats onCreate's launch routing; in the
     * external_files case playCurrentVideo runs after the branch, while the resolved-path case
     * plays through playFile and returns. On refusal it asks again while a rationale can still be
     * shown, otherwise it stops the player and opens a settings or permission dialog.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            // An empty result array, as with a cancelled request, leaves everything unchanged.
            if (grantResults.length != 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Permission granted
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, R.string.Permission_Granted, Toast.LENGTH_SHORT).show();
                        launchIntent = VideoPlayActivity.this.getIntent();
                        AppOpenManager_Vp.skipAppOpenAd = true;
                        if (launchIntent.getData() != null) {
                            Objects.toString(launchIntent.getData());
                            String launchData = String.valueOf(launchIntent.getData());
                            // Case-insensitive test for "external_files"; the file path is the
                            // part after its first occurrence. Example: a URI path
                            // "/external_files/Movies/a.mp4" gives "/Movies/a.mp4".
                            if (launchData.toLowerCase().indexOf("external_files".toLowerCase()) > -1) {
                                String filePath = Uri.parse(launchData).getPath().split("external_files")[1];
                                Uri.parse(launchData).getPath();
                                currentIndex = 0;
                                File videoFile = new File(filePath);
                                // If the file does not exist, videoList keeps its old contents
                                // while currentIndex is already 0.
                                if (videoFile.exists()) {
                                    videoList.clear();
                                    videoList.add(new VideoItem2());
                                    ((VideoItem2) videoList.get(currentIndex)).path = filePath;
                                    ((VideoItem2) videoList.get(currentIndex)).name = videoFile.getName();
                                }
                            } else {
                                AppOpenManager_Vp.skipAppOpenAd = true;
                                // Any other data URI is resolved to a filesystem path and played
                                // in single-file mode.
                                currentPath = UriPathResolver.getFilePath(VideoPlayActivity.this, launchIntent.getData());
                                currentIndex = 0;
                                new File(currentPath);
                                playFile(currentPath);
                                return;
                            }
                        } else {
                            Gson gson = new Gson();
                            // No data URI: the playlist comes from the "prefsEditor" preferences
                            // under "jsonCars", the start item from the "MyLIST_POS" extra
                            // (default 0) and the title from "video_title".
                            videoList = gson.fromJson(getSharedPreferences("prefsEditor", 0).getString("jsonCars", ""), new TypeToken<ArrayList<VideoItem2>>(){}.getType());
                            currentIndex = getIntent().getIntExtra("MyLIST_POS", 0);
                            videoTitle = getIntent().getStringExtra("video_title");
                        }
                        playCurrentVideo();
                    } else {
                        boolean showRationaleVideo = shouldShowRequestPermissionRationale(android.Manifest.permission.READ_MEDIA_VIDEO);
                        boolean showRationaleNotification = shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS);

                        // True when notifications are already granted, so only the video
                        // permission is missing; that case goes to the NotificationMediaHandler
                        // dialog, the other to the AppSettings dialog.
                        boolean canRequestNotifications = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                                ActivityCompat.checkSelfPermission(VideoPlayActivity.this, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;

                        // A rationale still being available means the system will show the request
                        // again, so the request is repeated.
                        if (showRationaleVideo || showRationaleNotification) {
                            requestMediaPermissions();
                        } else {
                            permissionRequested = true;

                            if (!canRequestNotifications) {
                                player.stop();
                                new app.core.AppSettings(1).showSettingsDialog(VideoPlayActivity.this, VideoPlayActivity.this);
                            } else {
                                player.stop();
                                new NotificationMediaHandler().showPermissionDialog(VideoPlayActivity.this, VideoPlayActivity.this);
                            }
                        }
                    }
                } else {
                    // Permission granted
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                            grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, R.string.Permission_Granted, Toast.LENGTH_SHORT).show();
                        launchIntent = VideoPlayActivity.this.getIntent();
                        AppOpenManager_Vp.skipAppOpenAd = true;
                        if (launchIntent.getData() != null) {
                            Objects.toString(launchIntent.getData());
                            String launchData = String.valueOf(launchIntent.getData());
                            if (launchData.toLowerCase().indexOf("external_files".toLowerCase()) > -1) {
                                String filePath = Uri.parse(launchData).getPath().split("external_files")[1];
                                Uri.parse(launchData).getPath();
                                currentIndex = 0;
                                File videoFile = new File(filePath);
                                if (videoFile.exists()) {
                                    videoList.clear();
                                    videoList.add(new VideoItem2());
                                    ((VideoItem2) videoList.get(currentIndex)).path = filePath;
                                    ((VideoItem2) videoList.get(currentIndex)).name = videoFile.getName();
                                }
                            } else {
                                AppOpenManager_Vp.skipAppOpenAd = true;
                                currentPath = UriPathResolver.getFilePath(VideoPlayActivity.this, launchIntent.getData());
                                currentIndex = 0;
                                new File(currentPath);
                                playFile(currentPath);
                                return;
                            }
                        } else {
                            Gson gson = new Gson();
                            videoList = gson.fromJson(getSharedPreferences("prefsEditor", 0).getString("jsonCars", ""), new TypeToken<ArrayList<VideoItem2>>(){}.getType());
                            currentIndex = getIntent().getIntExtra("MyLIST_POS", 0);
                            videoTitle = getIntent().getStringExtra("video_title");
                        }
                        playCurrentVideo();
                    } else {
                        boolean showRationaleRead = shouldShowRequestPermissionRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                        boolean showRationaleWrite = shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        if (showRationaleRead || showRationaleWrite) {
                            requestMediaPermissions();
                        } else {
                            // Below API 33 a final refusal always goes to the
                            // NotificationMediaHandler dialog.
                            permissionRequested = true;
                            player.stop();
                            new NotificationMediaHandler().showPermissionDialog(VideoPlayActivity.this, VideoPlayActivity.this);
                        }
                    }
                }
            }
        }
    }

    /**
     * When a screen started with request code 101 returns, permissions are checked again: granted
     * runs the same launch routing as onRequestPermissionsResult, still missing asks again.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (hasMediaPermissions()) {
                launchIntent = VideoPlayActivity.this.getIntent();
                AppOpenManager_Vp.skipAppOpenAd = true;
                if (launchIntent.getData() != null) {
                    Objects.toString(launchIntent.getData());
                    String launchData = String.valueOf(launchIntent.getData());
                    if (launchData.toLowerCase().indexOf("external_files".toLowerCase()) > -1) {
                        String filePath = Uri.parse(launchData).getPath().split("external_files")[1];
                        Uri.parse(launchData).getPath();
                        currentIndex = 0;
                        File videoFile = new File(filePath);
                        if (videoFile.exists()) {
                            videoList.clear();
                            videoList.add(new VideoItem2());
                            ((VideoItem2) videoList.get(currentIndex)).path = filePath;
                            ((VideoItem2) videoList.get(currentIndex)).name = videoFile.getName();
                        }
                    } else {
                        AppOpenManager_Vp.skipAppOpenAd = true;
                        currentPath = UriPathResolver.getFilePath(VideoPlayActivity.this, launchIntent.getData());
                        currentIndex = 0;
                        new File(currentPath);
                        playFile(currentPath);
                        return;
                    }
                } else {
                    Gson gson = new Gson();
                    videoList = gson.fromJson(getSharedPreferences("prefsEditor", 0).getString("jsonCars", ""), new TypeToken<ArrayList<VideoItem2>>(){}.getType());
                    currentIndex = getIntent().getIntExtra("MyLIST_POS", 0);
                    videoTitle = getIntent().getStringExtra("video_title");
                }
                playCurrentVideo();
            } else {
                requestMediaPermissions();
            }
        }
    }

    /**
     * Leaves the player: the speed choice is reset to 1.0x and saved, the resume position is
     * stored if armed, and the player is released before the activity is finished.
     */
    @Override
    public final void onBackPressed() {
        Handler splashHandler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.analytics, "VideoPlayActivity_onBackPressed");
        speedIndex = 2;
        settingsHelper.saveSpeed(2);
        // Saving is armed only by playCurrentVideo, so single-file playback stores nothing here.
        if (resumeEnabled) {
            if (currentIndex >= 0 && currentIndex < videoList.size()) {
                String videoPath = ((VideoItem2) videoList.get(currentIndex)).path;

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    // Must be read before release() below. A video that has finished is saved at 0.
                    editor.putLong("playback_position_" + videoPath, player.getPlaybackState() == Player.STATE_ENDED ? 0L : player.getCurrentPosition());
                    editor.apply();
                    resumeEnabled = false;
                }
            }
        }
        if (player != null) {
            player.release();
        }
        super.onBackPressed();

        // While QueueAdapter.selectionMode is set, a second back step is taken and the flag is
        // cleared.
        if (QueueAdapter.selectionMode) {
            if (player != null) {
                player.release();
            }
            super.onBackPressed();
            QueueAdapter.selectionMode = false;
        }
    }

    /**
     * One dispatcher for every control wired to this activity in onCreate. The more-menu entries
     * first hide moreMenuLayout, bring back the regular control rows and resume playback before
     * doing their own work.
     */
    @Override
    public void onClick(View view) {
        // Next has no upper bound check: at the last item the index moves past the end,
        // playCurrentVideo skips loading, and the probe's videoList.get throws an exception that
        // is not an IOException, so the outer catch finishes the activity. Example: with 3 items
        // at index 2, Next makes it 3 and the screen closes.
        if (view.getId() == R.id.exo_next) {
            try {
                player.stop();
                currentIndex++;
                playCurrentVideo();
                // Probes the new item's width and height with a MediaPlayer only to choose the
                // orientation. An item it cannot open keeps the sizes as they were, so the
                // orientation stays.
                if (videoList != null && !videoList.isEmpty()) {
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(((VideoItem2) videoList.get(currentIndex)).path);
                        mediaPlayer.prepare();
                        videoWidth = mediaPlayer.getVideoWidth();
                        videoHeight = mediaPlayer.getVideoHeight();
                    } catch (IOException e) {
                    } finally {
                        mediaPlayer.release();
                    }
                }
                // A portrait video (width smaller than height) locks portrait and hides the
                // landscape-only controls; otherwise landscape is locked. Equal sizes, including a
                // probe that reads 0x0, count as landscape.
                if (videoWidth < videoHeight) {
                    // Example: a 1080x1920 clip locks portrait; a 1920x1080 clip takes the else
                    // branch and locks landscape.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    rightLayout10.setVisibility(View.GONE);
                    moreIcon11.setVisibility(View.GONE);
                    scalingIcon11.setVisibility(View.GONE);
                    portraitBottomLayout.setVisibility(View.VISIBLE);
                    indicatorView.setVisibility(View.GONE);
                    rightLayout11.setVisibility(View.GONE);
                    durationText.setVisibility(View.GONE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    rightLayout10.setVisibility(View.VISIBLE);
                    moreIcon11.setVisibility(View.VISIBLE);
                    scalingIcon11.setVisibility(View.VISIBLE);
                    portraitBottomLayout.setVisibility(View.GONE);
                    rightLayout11.setVisibility(View.VISIBLE);
                    durationText.setVisibility(View.VISIBLE);
                    indicatorView.setVisibility(View.VISIBLE);
                    // The landscape branch re-wires the more-menu and info rows to new listeners
                    // each time it runs.
                    moreMenuLayout.setOnClickListener(new PlayerControlClickListener(this, 0));
                    infoLayout.setOnClickListener(new PlayerControlClickListener(this, 1));
                }
            } catch (Exception e) {
                finish();
            }
        } else if (view.getId() == R.id.exo_prev) {
            try {
                // Previous works only from index 1 up; at index 0 only a toast appears and nothing
                // is stopped.
                if (currentIndex < videoList.size() && currentIndex > 0) {
                    player.stop();
                    currentIndex--;
                    playCurrentVideo();
                    if (videoList != null && !videoList.isEmpty()) {
                        MediaPlayer mediaPlayer = new MediaPlayer();
                        try {
                            mediaPlayer.setDataSource(((VideoItem2) videoList.get(currentIndex)).path);
                            mediaPlayer.prepare();
                            videoWidth = mediaPlayer.getVideoWidth();
                            videoHeight = mediaPlayer.getVideoHeight();
                        } catch (IOException e) {
                        } finally {
                            mediaPlayer.release();
                        }
                    }
                    if (videoWidth < videoHeight) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        rightLayout10.setVisibility(View.GONE);
                        moreIcon11.setVisibility(View.GONE);
                        scalingIcon11.setVisibility(View.GONE);
                        portraitBottomLayout.setVisibility(View.VISIBLE);
                        indicatorView.setVisibility(View.GONE);
                        rightLayout11.setVisibility(View.GONE);
                        durationText.setVisibility(View.GONE);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        rightLayout10.setVisibility(View.VISIBLE);
                        moreIcon11.setVisibility(View.VISIBLE);
                        scalingIcon11.setVisibility(View.VISIBLE);
                        portraitBottomLayout.setVisibility(View.GONE);
                        rightLayout11.setVisibility(View.VISIBLE);
                        indicatorView.setVisibility(View.VISIBLE);
                        durationText.setVisibility(View.VISIBLE);
                        moreMenuLayout.setOnClickListener(new PlayerControlClickListener(this, 2));
                        infoLayout.setOnClickListener(new PlayerControlClickListener(this, 3));
                    }
                } else {
                    Toast.makeText(VideoPlayActivity.this, R.string.No__Previous__Video__, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                finish();
            }
        } else if (view.getId() == R.id.video_back) {
            if (player != null) {
                player.release();
            }
            finish();
        } else if (view.getId() == R.id.video_Sub) {
            DialogProperties properties = filePickerConfig;
            properties.extensions = new String[]{".srt"}; // Filters .srt files
            properties.root = new File("/storage/emulated/0"); // Sets the default folder to the internal storage

            FilePickerDialog dialog = subtitleDialog;
            // The dialog gets the same properties object and a new ExtensionFilter built from it,
            // so the .srt filter set above takes effect.
            DialogProperties config = dialog.properties = filePickerConfig;
            dialog.filter = new ExtensionFilter(config);

            subtitleDialog.show();

            // When a subtitle file is selected, handle it
            subtitleDialog.selectionListener = new CallbackHandler(8, this);
        } else if (view.getId() == R.id.unlock) {
            // The unlock view hides the whole control layer and shows lockButton alone; tapping
            // lockButton restores the controls and hides itself.
            rootLayout.setVisibility(View.INVISIBLE);
            lockButton.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.lock) {
            rootLayout.setVisibility(View.VISIBLE);
            lockButton.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.music) {
            // Opens track selection over the shared trackSelector, so audio or text choices apply
            // to the running player; playback continues while the dialog is open.
            trackSelectionDialog = TrackSelectionDialog.newInstance(trackSelector, new VideoPlayDismissListener(this, 0));
            trackSelectionDialog.show(getSupportFragmentManager(), null);
            player.setPlayWhenReady(true);
        } else if (view.getId() == R.id.video_spped) {
            // The dialog window is set to a fixed width of 730 pixels and wraps its content in
            // height.
            speedDialog = new Dialog(this);
            speedDialog.setContentView(R.layout.speedtreck);
            speedDialog.setCanceledOnTouchOutside(true);
            Window window = speedDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(window.getAttributes());
                lp.width = 730;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
            speedDialog.show();

            RadioButton btn05 = speedDialog.findViewById(R.id.radio05x);
            RadioButton btn1x = speedDialog.findViewById(R.id.radio1x);
            RadioButton btn125 = speedDialog.findViewById(R.id.radio125x);
            RadioButton btn15 = speedDialog.findViewById(R.id.radio15x);
            RadioButton btn2 = speedDialog.findViewById(R.id.radio2x);
            Button btnOk = speedDialog.findViewById(R.id.okButton);

            // Each speed button gets a listener that knows all five buttons, so picking one can
            // uncheck the others.
            btn05.setOnClickListener(new SpeedOptionClickListener(this, btn05, btn1x, btn125, btn15, btn2, 0));
            btn1x.setOnClickListener(new SpeedOptionClickListener(this, btn05, btn1x, btn125, btn15, btn2, 1));
            btn125.setOnClickListener(new SpeedOptionClickListener(this, btn05, btn1x, btn125, btn15, btn2, 2));
            btn15.setOnClickListener(new SpeedOptionClickListener(this, btn05, btn1x, btn125, btn15, btn2, 3));
            btn2.setOnClickListener(new SpeedOptionClickListener(this, btn05, btn1x, btn125, btn15, btn2, 4));

            int savedIndex = settingsHelper.preferences.getInt("SORT3", 2);
            VideoPlayActivity.speedIndex = savedIndex;

            // The first dialog after a video is loaded shows 1x and uses the alternate OK
            // listener, then clears the flag so later dialogs show the saved choice.
            if (VideoPlayActivity.speedDialogPending) {
                btn1x.setChecked(true);
                btnOk.setOnClickListener(new PlayerControlClickListener(this, 5));
                VideoPlayActivity.speedDialogPending = false;
            } else {
                // Stored index to button: 1 is 0.5x, 2 is 1x, 3 is 1.25x, 4 is 1.5x, 5 is 2x; any
                // other value leaves every button unchecked.
                switch (savedIndex) {
                    case 1:
                        btn05.setChecked(true);
                        break;
                    case 2:
                        btn1x.setChecked(true);
                        break;
                    case 3:
                        btn125.setChecked(true);
                        break;
                    case 4:
                        btn15.setChecked(true);
                        break;
                    case 5:
                        btn2.setChecked(true);
                        break;
                }
                btnOk.setOnClickListener(new PlayerControlClickListener(this, 6));
            }
        } else if (view.getId() == R.id.video_list) {
            // The sheet is handed the live videoList and this activity.
            playlistSheet = new PlayQueueDialog(videoList, this, this,
                    new NotificationMediaHandler(12, this));
            playlistSheet.show(getSupportFragmentManager(), playlistSheet.getTag());
        } else if (view.getId() == R.id.pop_pu) {
            // Picture-in-picture needs API 26; the window is requested at a 16:9 ratio whatever
            // the video's own size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                pipRequested = true;
                Rational rational = new Rational(16, 9);
                pipBuilder.setAspectRatio(rational);
                PictureInPictureParams params = pipBuilder.build();
                enterPictureInPictureMode(params);
            } else {
                Log.wtf("not area", "yes");
            }
        } else if (view.getId() == R.id.share) {
            // Shares the file that is playing: currentPath in single-file mode, else the current
            // playlist item. A missing file returns without any message. setDataAndType replaces
            // the "video/mp4" type with the one the content resolver reports for the FileProvider
            // URI.
            Uri uri;
            if (isSingleFileMode) {
                File videoFile = new File(currentPath);
                if (!videoFile.exists()) return;
                uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", videoFile);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/mp4");
                intent.setDataAndType(uri, getContentResolver().getType(uri));
                intent.putExtra(Intent.EXTRA_SUBJECT,
                        getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Video Share"));

            } else {

                File videoFile = new File(((VideoItem2) videoList.get(currentIndex)).path);
                if (!videoFile.exists()) return;
                uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", videoFile);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/mp4");
                intent.setDataAndType(uri, getContentResolver().getType(uri));
                intent.putExtra(Intent.EXTRA_SUBJECT,
                        getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Video Share"));
            }

        } else if (view.getId() == R.id.roted) {
            // Flips the lock against the current configuration; an orientation that is neither
            // portrait nor landscape leaves everything as it is.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                rightLayout10.setVisibility(View.VISIBLE);
                moreIcon11.setVisibility(View.VISIBLE);
                scalingIcon11.setVisibility(View.VISIBLE);
                portraitBottomLayout.setVisibility(View.GONE);
                rightLayout11.setVisibility(View.VISIBLE);
                durationText.setVisibility(View.VISIBLE);
                indicatorView.setVisibility(View.VISIBLE);
                moreMenuLayout.setOnClickListener(new PlayerControlClickListener(this, 7));
                infoLayout.setOnClickListener(new PlayerControlClickListener(this, 8));
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                rightLayout10.setVisibility(View.GONE);
                moreIcon11.setVisibility(View.GONE);
                scalingIcon11.setVisibility(View.GONE);
                portraitBottomLayout.setVisibility(View.VISIBLE);
                rightLayout11.setVisibility(View.GONE);
                indicatorView.setVisibility(View.GONE);
                durationText.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.volume) {
            // Toggles between silence and the value set here, swapping the icon to match.
            if (muted) {
                player.setVolume(188.0f);
                volumeButton.setImageResource(R.drawable.ic_volume);
                muted = false;
            } else {
                player.setVolume(0.0f);
                volumeButton.setImageResource(R.drawable.ic_mutein);
                muted = true;
            }
        } else if (view.getId() == R.id.video_more) {
            // Opens the more menu over the video: every other control row is hidden and playback
            // is paused until an entry is chosen.
            moreMenuLayout.setVisibility(View.VISIBLE);
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            bottomIconsLayout.setVisibility(View.GONE);
            player.setPlayWhenReady(false);
        } else if (view.getId() == R.id.loutnight) {
            moreMenuLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);
            toolbarLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            bottomIconsLayout.setVisibility(View.VISIBLE);
            player.setPlayWhenReady(true);
            // Toggles the dimming overlay; the label names the mode the next tap switches to.
            if (nightMode) {
                nightOverlay.setVisibility(View.GONE);
                nightIcon.setImageResource(R.drawable.ic_night);
                nightModeText.setText("Night Mode");
                nightMode = false;
            } else {
                nightOverlay.setVisibility(View.VISIBLE);  // Show night overlay
                nightIcon.setImageResource(R.drawable.ic_brightness);
                nightModeText.setText("Day Mode");
                nightMode = true;
            }
        } else if (view.getId() == R.id.loutBrightness) {
            moreMenuLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);

            toolbarLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            bottomIconsLayout.setVisibility(View.VISIBLE);
            player.setPlayWhenReady(true);

            // A new brightness sheet is created on each tap and kept in brightnessSheet so
            // onPositionDiscontinuity can dismiss it.
            brightnessSheet = new BrightnessDialog();
            brightnessSheet.show(getSupportFragmentManager(), "dialog");
        } else if (view.getId() == R.id.loutvolume) {
            moreMenuLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);

            toolbarLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            bottomIconsLayout.setVisibility(View.VISIBLE);
            player.setPlayWhenReady(true);

            // Shares the "dialog" tag with the brightness sheet; the field lets
            // onPositionDiscontinuity dismiss it.
            volumeSheet = new VolumeDialog();
            volumeSheet.show(getSupportFragmentManager(), "dialog");

        } else if (view.getId() == R.id.loutshoudterc) {
            moreMenuLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);
            toolbarLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            bottomIconsLayout.setVisibility(View.VISIBLE);
            // This more-menu entry opens the same track selection as the music button, with its
            // own dismiss listener.
            trackSelectionDialog = TrackSelectionDialog.newInstance(trackSelector, new VideoPlayDismissListener(this, 1));
            trackSelectionDialog.show(getSupportFragmentManager(), null);
            player.setPlayWhenReady(true);
        } else if (view.getId() == R.id.loutspeed) {
            // Same speed dialog as the toolbar button, but its option and OK listeners are built
            // with different indices.
            moreMenuLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);
            toolbarLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            bottomIconsLayout.setVisibility(View.VISIBLE);
            player.setPlayWhenReady(true);
            speedDialog = new Dialog(this);
            speedDialog.setContentView(R.layout.speedtreck);
            speedDialog.setCanceledOnTouchOutside(true);
            Window window = speedDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(window.getAttributes());
                params.width = 730;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
            speedDialog.show();

            RadioButton btn05 = speedDialog.findViewById(R.id.radio05x);
            RadioButton btn1x = speedDialog.findViewById(R.id.radio1x);
            RadioButton btn125 = speedDialog.findViewById(R.id.radio125x);
            RadioButton btn15 = speedDialog.findViewById(R.id.radio15x);
            RadioButton btn2 = speedDialog.findViewById(R.id.radio2x);
            Button btnOk = speedDialog.findViewById(R.id.okButton);

            btn05.setOnClickListener(new SpeedOptionClickListener(this, btn05, btn1x, btn125, btn15, btn2, 5));
            btn1x.setOnClickListener(new SpeedOptionClickListener(this, btn05, btn1x, btn125, btn15, btn2, 6));
            btn125.setOnClickListener(new SpeedOptionClickListener(this, btn05, btn1x, btn125, btn15, btn2, 7));
            btn15.setOnClickListener(new SpeedOptionClickListener(this, btn05, btn1x, btn125, btn15, btn2, 8));
            btn2.setOnClickListener(new SpeedOptionClickListener(this, btn05, btn1x, btn125, btn15, btn2, 9));

            // Restore saved speed
            SharedPreferences prefs = settingsHelper.preferences;
            int savedIndex = prefs.getInt("SORT3", 2);
            speedIndex = savedIndex;

            if (VideoPlayActivity.speedDialogPending) {
                btn1x.setChecked(true);
                btnOk.setOnClickListener(new PlayerControlClickListener(this, 10));
                VideoPlayActivity.speedDialogPending = false;
            } else {
                if (savedIndex == 1) btn05.setChecked(true);
                else if (savedIndex == 2) btn1x.setChecked(true);
                else if (savedIndex == 3) btn125.setChecked(true);
                else if (savedIndex == 4) btn15.setChecked(true);
                else if (savedIndex == 5) btn2.setChecked(true);
                btnOk.setOnClickListener(new PlayerControlClickListener(this, 11));
            }

        } else if (view.getId() == R.id.loutShare) {
            moreMenuLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);
            toolbarLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            bottomIconsLayout.setVisibility(View.VISIBLE);
            player.setPlayWhenReady(true);
            File videoFile;
            Uri uri;
            // Same share logic as the toolbar share button, run after the menu is closed.
            if (isSingleFileMode) {
                videoFile = new File(currentPath);
                if (!videoFile.exists()) return;
                uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", videoFile);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/mp4");
                intent.setDataAndType(uri, getContentResolver().getType(uri));
                intent.putExtra(Intent.EXTRA_SUBJECT,
                        getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Video Share"));

            } else {
                videoFile = new File(((VideoItem2) videoList.get(currentIndex)).path);
                if (!videoFile.exists()) return;
                uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", videoFile);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/mp4");
                intent.setDataAndType(uri, getContentResolver().getType(uri));
                intent.putExtra(Intent.EXTRA_SUBJECT,
                        getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Video Share"));
            }

        } else if (view.getId() == R.id.video_pop_pu) {
            moreMenuLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);
            toolbarLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            bottomIconsLayout.setVisibility(View.VISIBLE);
            player.setPlayWhenReady(true);
            // Unlike the toolbar button, this entry enters picture-in-picture without setting
            // pipRequested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Rational aspectRatio = new Rational(16, 9);
                pipBuilder.setAspectRatio(aspectRatio);

                PictureInPictureParams params = pipBuilder.build();
                enterPictureInPictureMode(params);
            } else {
                Log.wtf("not area", "yes");
            }

        } else if (view.getId() == R.id.aB_repeat) {
            moreMenuLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);
            toolbarLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            bottomIconsLayout.setVisibility(View.VISIBLE);
            player.setPlayWhenReady(true);
            // Whole-item repeat toggle; the icon background shows the state.
            if (abRepeatEnabled) {
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
                abRepeatIcon.setBackgroundResource(R.drawable.notfil);
                abRepeatEnabled = false;
            } else {
                player.setRepeatMode(Player.REPEAT_MODE_ONE);
                abRepeatIcon.setBackgroundResource(R.drawable.senterviwq);
                abRepeatEnabled = true;
            }
        } else if (view.getId() == R.id.video_subtitlesin) {
            moreMenuLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);
            toolbarLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            bottomIconsLayout.setVisibility(View.VISIBLE);

            player.setPlayWhenReady(true);

            // Same .srt picker as the toolbar subtitle button, with its own selection handler.
            DialogProperties properties = filePickerConfig;
            properties.extensions = new String[]{".srt"}; // Filters .srt files
            properties.root = new File("/storage/emulated/0"); // Sets the default folder to the internal storage

            FilePickerDialog dialog = subtitleDialog;
            DialogProperties config = dialog.properties = filePickerConfig;
            dialog.filter = new ExtensionFilter(config);

            subtitleDialog.show();
            subtitleDialog.selectionListener = new CallbackHandler(18, this);
        }
    }

    /**
     * Order matters here: views, trackSelector and the preference helper are set up before the
     * launch routing calls a play method, which builds the player from them. After routing, the
     * starting item is probed for its size to lock the orientation, and the controller visibility
     * listener is attached last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        focusAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // Audio focus control
        if (focusAudioManager != null) {
            // Focus is requested before any playback starts, with this activity as listener.
            focusAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        setContentView(R.layout.activity_video_play);

        settingsHelper = new PrefsHelper(this);
        // Assigned before the later audio setup, which reads the service through this static
        // reference.
        currentActivity = this;

        // ---------- UI references initialize ----------
        titleView = findViewById(R.id.video_title);
        nextButton = findViewById(R.id.exo_next);
        previousButton = findViewById(R.id.exo_prev);
        backButton = findViewById(R.id.video_back);

        lockButton = findViewById(R.id.lock);
        unlockButton = findViewById(R.id.unlock);
        scalingButton = findViewById(R.id.scaling);

        infoLayout = findViewById(R.id.loutinn);
        speedButton = findViewById(R.id.video_spped);
        nightOverlay = findViewById(R.id.night_mode);
        listButton = findViewById(R.id.video_list);
        popupButton = findViewById(R.id.pop_pu);
        rotateButton = findViewById(R.id.roted);
        volumeButton = findViewById(R.id.volume);

        shareButton = findViewById(R.id.share);
        ProgressBar volumeProgress = findViewById(R.id.val_progress);
        ProgressBar brightnessProgress = findViewById(R.id.brt_progress);
        volumeBarContainer = findViewById(R.id.vol_pogress_container);
        brightnessBarContainer = findViewById(R.id.brt_pogress_container);
        volumeTextContainer = findViewById(R.id.vol_text_container);
        brightnessTextContainer = findViewById(R.id.brt_text_container);
        TextView brightnessText = findViewById(R.id.brt_text);
        TextView volumeText = findViewById(R.id.vol_text);
        ImageView volumeIcon = findViewById(R.id.vol_icon);
        ImageView brightnessIcon = findViewById(R.id.brt_icon);
        zoomLayout = findViewById(R.id.zoom_layout);
        moreButton = findViewById(R.id.video_more);
        leftLayout = findViewById(R.id.loutleft);
        rightLayout = findViewById(R.id.loutright);
        toolbarLayout = findViewById(R.id.toolbar);
        rightLayout10 = findViewById(R.id.loutright10);
        moreIcon11 = findViewById(R.id.video_more11);
        portraitBottomLayout = findViewById(R.id.boottoomm);
        scalingIcon11 = findViewById(R.id.scaling11);
        durationText = findViewById(R.id.exo_duration11);
        rightLayout11 = findViewById(R.id.loutright11);
        progressLayout = findViewById(R.id.progress);
        nightIcon = findViewById(R.id.imgnight);
        nightModeText = findViewById(R.id.textnight);

        nightLayout = findViewById(R.id.loutnight);
        speedLayout = findViewById(R.id.loutspeed);
        shareLayout = findViewById(R.id.loutShare);
        subtitleLayout = findViewById(R.id.video_subtitlesin);
        repeatLayout = findViewById(R.id.aB_repeat);
        abRepeatIcon = findViewById(R.id.imgab);
        popupLayout = findViewById(R.id.video_pop_pu);
        shortcutLayout = findViewById(R.id.loutshoudterc);
        volumeLayout = findViewById(R.id.loutvolume);
        brightnessLayout = findViewById(R.id.loutBrightness);
        bottomIconsLayout = findViewById(R.id.bottom_icons);

        moreMenuLayout = findViewById(R.id.loutalldata);
        zoomText = findViewById(R.id.zoom_percentage);

        subtitleButton = findViewById(R.id.video_Sub);
        musicButton = findViewById(R.id.music);
        gestureIcon = findViewById(R.id.imgviewwww);
        indicatorView = findViewById(R.id.peddiinddd);
        centerTextView = findViewById(R.id.txtcccc);
        zoomContainer = findViewById(R.id.zoom_container);
        // Pinch gestures go through this detector with a VideoScaleListener.
        scaleDetector = new ScaleGestureDetector(this, new VideoScaleListener(this));
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // The picker is built once here; the subtitle entries only reconfigure and show it.
        filePickerConfig = new DialogProperties();
        subtitleDialog = new FilePickerDialog(this);
        subtitleDialog.setTitle("Open Subtitle File");
        subtitleDialog.positiveButtonName = "OK";
        subtitleDialog.negativeButtonName = "Cancel";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipBuilder = new PictureInPictureParams.Builder();
        }

        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        speedButton.setOnClickListener(this);
        unlockButton.setOnClickListener(this);
        popupButton.setOnClickListener(this);
        listButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        volumeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);

        nightLayout.setOnClickListener(this);
        speedLayout.setOnClickListener(this);
        shortcutLayout.setOnClickListener(this);
        volumeLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        subtitleLayout.setOnClickListener(this);
        repeatLayout.setOnClickListener(this);
        popupLayout.setOnClickListener(this);
        brightnessLayout.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
        rightLayout11.setOnClickListener(this);
        subtitleButton.setOnClickListener(this);
        indicatorView.setOnClickListener(this);
        musicButton.setOnClickListener(this);
        rightLayout10.setOnClickListener(this);
        // The scaling button uses its own listener instead of onClick.
        scalingButton.setOnClickListener(fullScreenListener);
        // videoTitle is whatever it holds at this point; the play methods set the real title
        // further down.
        titleView.setText(videoTitle);
        playerView = findViewById(R.id.exo_play_View);
        rootLayout = findViewById(R.id.root_layout);

        LinearLayout bottomLayout = findViewById(R.id.loutbottommm);
        // Must exist before the routing below, since every player built here uses it.
        trackSelector = new DefaultTrackSelector(VideoPlayActivity.this);
        Objects.toString(videoList);
        window = getWindow();
        // A second focus request without a listener, through currentActivity, which was assigned
        // above.
        audioManager = (AudioManager) currentActivity.getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        SharedPreferences sharedPreferences = getSharedPreferences("MyPref", 0);
        // The stored brightness is a percentage string divided by 100. Example: "75" sets 0.75 on
        // the window; with no stored value, "10" gives 0.1. A non-numeric string makes
        // Float.valueOf throw.
        float brightnessValue = Float.valueOf(sharedPreferences.getString("playerBrightness", "10")) / 100.0f;
        layoutParams.screenBrightness = brightnessValue;
        window.setAttributes(layoutParams);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Touch gestures on the video go through VideoGestureListener.
        playerView.setOnTouchListener(new VideoGestureListener(this));

        // Get the window dimensions
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Unlike the permission callbacks, the external_files branch here calls playCurrentVideo
        // inside the branch.
        if (hasMediaPermissions()) {
            launchIntent = VideoPlayActivity.this.getIntent();
            AppOpenManager_Vp.skipAppOpenAd = true;
            if (launchIntent.getData() != null) {
                Objects.toString(launchIntent.getData());
                String launchData = String.valueOf(launchIntent.getData());
                if (launchData.toLowerCase().indexOf("external_files".toLowerCase()) > -1) {
                    String filePath = Uri.parse(launchData).getPath().split("external_files")[1];
                    Uri.parse(launchData).getPath();
                    currentIndex = 0;
                    File videoFile = new File(filePath);
                    if (videoFile.exists()) {
                        videoList.clear();
                        videoList.add(new VideoItem2());
                        ((VideoItem2) videoList.get(currentIndex)).path = filePath;
                        ((VideoItem2) videoList.get(currentIndex)).name = videoFile.getName();
                    }
                    playCurrentVideo();
                } else {
                    AppOpenManager_Vp.skipAppOpenAd = true;
                    currentPath = UriPathResolver.getFilePath(VideoPlayActivity.this, launchIntent.getData());
                    currentIndex = 0;
                    new File(currentPath);
                    playFile(currentPath);
                }
            } else {
                Gson gson = new Gson();
                videoList = gson.fromJson(getSharedPreferences("prefsEditor", 0).getString("jsonCars", ""), new TypeToken<ArrayList<VideoItem2>>(){}.getType());
                currentIndex = getIntent().getIntExtra("MyLIST_POS", 0);
                videoTitle = getIntent().getStringExtra("video_title");
                playCurrentVideo();
            }
        } else {
            requestMediaPermissions();
        }

        // Size probe for the starting item. An item it cannot open keeps 0x0, which counts as
        // landscape below.
        if (videoList != null && !videoList.isEmpty()) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(((VideoItem2) videoList.get(currentIndex)).path);
                mediaPlayer.prepare();
                videoWidth = mediaPlayer.getVideoWidth();
                videoHeight = mediaPlayer.getVideoHeight();
            } catch (IOException e) {
            } finally {
                mediaPlayer.release();
            }
        }

        // Update UI based on orientation
        if (videoWidth < videoHeight) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            rightLayout10.setVisibility(View.GONE);
            moreIcon11.setVisibility(View.GONE);
            scalingIcon11.setVisibility(View.GONE);
            portraitBottomLayout.setVisibility(View.VISIBLE);
            indicatorView.setVisibility(View.GONE);
            rightLayout11.setVisibility(View.GONE);
            durationText.setVisibility(View.GONE);

        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            rightLayout10.setVisibility(View.VISIBLE);
            moreIcon11.setVisibility(View.VISIBLE);
            scalingIcon11.setVisibility(View.VISIBLE);
            portraitBottomLayout.setVisibility(View.GONE);
            indicatorView.setVisibility(View.VISIBLE);
            rightLayout11.setVisibility(View.VISIBLE);
            durationText.setVisibility(View.VISIBLE);
            moreMenuLayout.setOnClickListener(new PlayerControlClickListener(this, 4));
            infoLayout.setOnClickListener(new PlayerControlClickListener(this, 9));

        }

        // Repeats the launch routing from above only when the permission check kept it from
        // running.
        launchIntent = VideoPlayActivity.this.getIntent();
        AppOpenManager_Vp.skipAppOpenAd = true;
        // This path runs right after requestMediaPermissions, before the user answers;
        // onRequestPermissionsResult routes the launch again once they do.
        if (hasMediaPermissions()) {
            // The video is set up above.
        } else if (launchIntent.getData() != null) {
            Objects.toString(launchIntent.getData());
            String launchData = String.valueOf(launchIntent.getData());
            if (launchData.toLowerCase().indexOf("external_files".toLowerCase()) > -1) {
                String filePath = Uri.parse(launchData).getPath().split("external_files")[1];
                Uri.parse(launchData).getPath();
                currentIndex = 0;
                File videoFile = new File(filePath);
                if (videoFile.exists()) {
                    videoList.clear();
                    videoList.add(new VideoItem2());
                    ((VideoItem2) videoList.get(currentIndex)).path = filePath;
                    ((VideoItem2) videoList.get(currentIndex)).name = videoFile.getName();
                }
                playCurrentVideo();
            } else {
                AppOpenManager_Vp.skipAppOpenAd = true;
                currentPath = UriPathResolver.getFilePath(VideoPlayActivity.this, launchIntent.getData());
                currentIndex = 0;
                new File(currentPath);
                playFile(currentPath);
            }
        } else {
            Gson gson = new Gson();
            videoList = gson.fromJson(getSharedPreferences("prefsEditor", 0).getString("jsonCars", ""), new TypeToken<ArrayList<VideoItem2>>(){}.getType());
            currentIndex = getIntent().getIntExtra("MyLIST_POS", 0);
            videoTitle = getIntent().getStringExtra("video_title");
            playCurrentVideo();
        }

        // Lets ControlsVisibilityListener react whenever the player controls are shown or hidden.
        playerView.setControllerVisibilityListener(new ControlsVisibilityListener(this));

        Handler splashHandler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.analytics, "VideoPlayActivity_onCreate");
    }

    /**
     * Pauses and saves the resume position if armed, except that in picture-in-picture the later
     * check keeps playing. A delayed task then runs 300 ms later.
     */
    @Override
    public final void onPause() {
        super.onPause();
        Handler splashHandler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.analytics, "VideoPlayActivity_onPause");
        player.setPlayWhenReady(false);
        player.getPlaybackState();

        if (resumeEnabled) {
            if (currentIndex >= 0 && currentIndex < videoList.size()) {
                String videoPath = ((VideoItem2) videoList.get(currentIndex)).path;
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    // Unlike onBackPressed, a finished video is saved at its current position, not
                    // 0.
                    editor.putLong("playback_position_" + videoPath, player.getCurrentPosition());
                    editor.apply();
                    resumeEnabled = false;
                }
            }
        }
        // On API 24 and above this check overrides the pause above: while in picture-in-picture
        // the video keeps playing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (this.isInPictureInPictureMode()) {
                player.setPlayWhenReady(true);
            } else {
                player.setPlayWhenReady(false);
                player.getPlaybackState();
            }
        }
        new Handler().postDelayed(new VideoPlayerDelayedTask(this, 2), 300L);
    }

    @Override
    public final void onRestart() {
        // Restarts playback when the activity comes back from being stopped.
        super.onRestart();
        Handler splashHandler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.analytics, "VideoPlayActivity_onRestart");
        player.setPlayWhenReady(true);
        player.getPlaybackState();
    }

    @Override
    public final void onResume() {
        // Resumes playback on every return to the foreground.
        super.onResume();
        Handler splashHandler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.analytics, "VideoPlayActivity_onResume");
        player.setPlayWhenReady(true);
        player.getPlaybackState();
        AppOpenManager_Vp.skipAppOpenAd = true;
        if (QueueAdapter.selectionMode) {
            Gson gson = new Gson();
            // The list decoded from "prefsEditor10" is only stored; playCurrentVideo then rebuilds
            // the player's playlist from videoList and currentIndex as they stand.
            savedVideoList = gson.fromJson(getSharedPreferences("prefsEditor10", 0).getString("jsonCars10", ""), new TypeToken<ArrayList<VideoItem2>>(){}.getType());
            getIntent().getIntExtra("MyLIST_POS10", 0);
            getIntent().getStringExtra("video_title10");
            playCurrentVideo();
            Objects.toString(savedVideoList);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        Handler splashHandler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.analytics, "VideoPlayActivity_onStop");
        // Closing the picture-in-picture window stops the activity, which then releases the player
        // and finishes instead of staying in the background.
        if (inPictureInPicture) {
            player.release();
            finish();
        }
    }

    /**
     * Focus is requested again only when the player is ready and set to play. STATE_ENDED is
     * reached only with REPEAT_MODE_OFF at the end of the last item; it then goes through
     * onBackPressed, which stores position 0 and closes the screen.
     */
    @Override
    public final void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY) {
            if (player.getPlayWhenReady()) {
                focusAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
        } else if (state == Player.STATE_ENDED) {
            onBackPressed();
        }
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Transient and permanent losses both pause. Regaining focus does nothing, so playback
        // does not restart by itself, and other values such as ducking are ignored.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                pausePlayback();
                break;

            case AudioManager.AUDIOFOCUS_GAIN:
                break;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Handler splashHandler = Splash_activity.splashHandler;
        MainApplication.analytics.logEvent(new Bundle(), "VideoPlayActivity_onDestroy");
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.unregisterReceiver(stopReceiver);
        if (player != null) {
            player.release();
        }
        focusAudioManager.abandonAudioFocus(this);
        speedIndex = 2;
        settingsHelper.saveSpeed(2);
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isPipActive) {
        super.onPictureInPictureModeChanged(isPipActive);
        inPictureInPicture = isPipActive;

        new Handler().postDelayed(new PipControllerRunnable(7, this, isPipActive), 300L);
    }
}
