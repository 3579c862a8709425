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

import androidx.core.content.FileProvider;

import app.adapter.QueueAdapter;

import c5.e1_2;
import c5.h1_2;
import c5.j1_2;
import c5.p_2;
import c5.q0_2;
import c5.q1_2;
import c5.t0_2;
import c5.t1_2;

import c6.g1_2;
import c6.i1_2;
import c6.k0_2;
import c6.m_2;
import c6.r0_2;
import c6.s0_2;

import com.bumptech.glide.manager.q_2;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllModelClass.Language_BaseAct;
import com.torrarex.realPlayerMobile.R;

import d0.e_2;

import data.PrefsHelper;
import data.VideoItem2;

import app.dialog.BrightnessDialog;
import app.dialog.PlayQueueDialog;
import app.dialog.VolumeDialog;

import g.h0_2;

import app.core.f3_2;
import app.core.n2_2;
import app.core.o5_2;

import jb.i_2;

import o6.k_2;

import p0.m0_2;

import playback.ConfirmDialogFragment;
import playback.ControlsVisibilityListener;
import app.listeners.PlayerControlClickListener;
import playback.SheetDismissListener;
import app.listeners.SpeedOptionClickListener;
import app.listeners.VideoGestureListener;
import app.listeners.VideoPlayerDelayedTask;
import app.listeners.VideoScaleListener;

import q6.r_2;

import r6.b0_2;

import t8.f_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Full-screen player for either a saved playlist (indices into videoList) or a single launched
 * file (isSingleFileMode, currentPath). It also receives player callbacks through h1_2, of which
 * only E and j do any work.
 */
public class VideoPlayActivity extends Language_BaseAct implements View.OnClickListener,
        AudioManager.OnAudioFocusChangeListener, h1_2 {
    /**
     * Static, so other classes can reach the live instance. It is overwritten by each new
     * onCreate, so it always points at the most recently created activity.
     */
    public static VideoPlayActivity currentActivity;
    public static boolean permissionRequested;
    /**
     * Speed preset stored under "SORT3": 1 is 0.5x, 2 is 1x, 3 is 1.25x, 4 is 1.5x and 5 is 2x.
     * Leaving the screen always resets it to 2.
     */
    public static int speedIndex;
    /**
     * Set whenever a new video starts. While it is true, the next speed dialog pre-checks 1x
     * instead of the saved preset, and the dialog then clears it.
     */
    public static boolean speedDialogPending;
    /**
     * Set only when the "ResumeButton" preference is non-zero at play time. It allows one position
     * save in onPause or onBackPressed, and the save clears it again.
     */
    public static boolean resumeEnabled;
    /**
     * Set by playFile and never cleared here. Once it is true, both share actions use currentPath
     * instead of the current videoList entry.
     */
    public static boolean isSingleFileMode;
    public static boolean pipRequested;
    public k_2 dataSourceHelper;
    public PictureInPictureParams.Builder pipBuilder;
    public boolean inPictureInPicture;
    public m_2 concatSource;
    public t1_2 player;
    public PlayerView playerView;
    public RelativeLayout rootLayout;
    public Uri pendingUri;
    public Uri fileUri;
    public LinearLayout bottomIconsLayout;
    public LinearLayout portraitBottomLayout;
    public LinearLayout infoLayout, repeatLayout, subtitleLayout, shareLayout, speedLayout, nightLayout, brightnessLayout, volumeLayout, shortcutLayout, popupLayout;

    /**
     * Index into videoList. The next button increments it without a bounds check; an out-of-range
     * index makes playCurrentVideo do nothing, and the size probe that follows then throws, which
     * finishes the activity.
     */
    public int currentIndex;
    public ArrayList savedVideoList = new ArrayList<>();
    public ImageView nightIcon, unlockButton, musicButton, indicatorView, listButton;
    public TextView nightModeText, durationText;
    public TextView zoomText;
    public LinearLayout brightnessBarContainer;
    public LinearLayout volumeBarContainer;
    public LinearLayout volumeTextContainer;
    public LinearLayout brightnessTextContainer;
    public LinearLayout moreMenuLayout;
    public boolean nightMode = false;
    public int screenWidth, screenHeight;
    public boolean muted = false;
    public Dialog speedDialog;
    public boolean abRepeatEnabled = false;
    public RelativeLayout zoomLayout, progressLayout, leftLayout, rightLayout, rightLayout10, rightLayout11;
    public ImageView moreButton, lockButton, scalingButton, scalingIcon11, moreIcon11;
    public LinearLayout toolbarLayout;
    public ImageView previousButton;
    public ImageView nextButton;
    public ImageView shareButton, volumeButton, popupButton, rotateButton;
    public ImageView speedButton;
    public AudioManager focusAudioManager;
    public Window window;
    public AudioManager audioManager;
    public boolean autoResumeEnabled = false;
    public ConfirmDialogFragment bottomSheet;
    public PlayQueueDialog playlistSheet;
    public ImageView abRepeatIcon;
    public BrightnessDialog brightnessSheet;
    public ImageView backButton, subtitleButton;
    public RelativeLayout zoomContainer;
    public View nightOverlay;

    public k4.a_2 filePickerConfig;
    public m4.b_2 subtitleDialog;
    public e1_2 playerListener;

    public VolumeDialog volumeSheet;
    public String currentPath;
    public PrefsHelper settingsHelper;
    public String videoTitle;
    public float playbackSpeed;

    public int videoWidth;
    public int videoHeight;
    public TextView centerTextView, titleView;

    /**
     * Registered for the local "RECEIVER_STOP_VIDEO" action on every play call and unregistered
     * before each re-registration and in onDestroy. Keep the unregister-then-register order so the
     * receiver is never registered twice.
     */
    public final h0_2 stopReceiver = new h0_2(14, this);
    public final PlayerControlClickListener scalingClickListener = new PlayerControlClickListener(this, 12);
    public final PlayerControlClickListener extraControlListener = new PlayerControlClickListener(this, 13);
    public final PlayerControlClickListener overlayControlListener = new PlayerControlClickListener(this, 14);

    public ArrayList videoList = new ArrayList<>();
    public ImageView thumbnailView;
    public Intent launchIntent;
    public float zoomScale = 1.0f;

    // Reloads the playlist with a subtitle track merged into every item
    public static void videoPlay(VideoPlayActivity activity, Uri uri) {
        // Read the position before c0 releases the player; after release it cannot be trusted.
        long position = activity.player.M();
        activity.player.c0();
        // Only the current item's path is used, so every merged entry plays the same video. The
        // entry count still matches videoList, which keeps currentIndex valid as a window index.
        Uri videoUri = Uri.parse(((VideoItem2) activity.videoList.get(activity.currentIndex)).G);
        q1_2 builder = new q1_2(activity);
        // The builder may be consumed only once. The flag is asserted unset and then set before
        // the player is built from it.
        o9.b_2.u(!builder.p);
        builder.p = true;
        activity.player = new t1_2(builder);

        r_2 dataSourceFactory = new r_2(activity, b0_2.q(activity));
        activity.concatSource = new m_2();

        for (int i = 0; i < activity.videoList.size(); i++) {
            new File(String.valueOf(activity.videoList.get(i)));

            s0_2 videoSource1 = new r0_2(dataSourceFactory).a(Uri.parse(String.valueOf(videoUri)));

            // Passed as the language argument of the subtitle format.
            String text_format = b0_2.u("app");
            Collections.emptyList();

            c3.k_2 extractorsFactory = new c3.k_2(1);
            Uri subtitleUri = Uri.parse(String.valueOf(uri));
            // Each entry gets its own single-sample source that reads the .srt file as
            // "application/x-subrip". The merged source then plays it alongside the video.
            g1_2 subtitleSourceSingle = new g1_2(null,
                    new q0_2(subtitleUri, "application/x-subrip", text_format, -1),
                    dataSourceFactory, extractorsFactory, true, null);

            k0_2 mergedSource = new k0_2(videoSource1, subtitleSourceSingle);

            m_2 subtitleSource = activity.concatSource;
            // Appends to the end of the concatenating source while holding its lock, matching how
            // playCurrentVideo builds its playlist.
            synchronized (subtitleSource) {
                subtitleSource.v(subtitleSource.j.size(), mergedSource);
            }
        }

        activity.playerView.setPlayer(activity.player);
        activity.playerView.setKeepScreenOn(true);
        activity.player.Z(activity.playerListener);
        activity.player.U(activity.concatSource);
        // Seeks before play is enabled, so playback starts at the saved item and position instead
        // of at 0.
        activity.player.j(activity.currentIndex, position);
        activity.player.f(true);
    }

    /**
     * Unknown stored values leave playbackSpeed as it was. Only indices 1 to 5 map to a speed.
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

    public final void pausePlayback() {
        if (player != null && player.P()) {
            player.f(false);
        }
    }

    /**
     * Plays one file outside the playlist. An existing player is reused; only a missing one is
     * created with dataSourceHelper. The title is set only when the file exists on disk.
     */
    public final void playFile(String filePath) {
        VideoPlayActivity.speedDialogPending = true;
        isSingleFileMode = true;

        k1.b_2 broadcsb = k1.b_2.a(this);
        // Unregisters first so the registration at the end of this method does not stack with one
        // from an earlier play call.
        broadcsb.c(stopReceiver);

        Uri uri = Uri.parse(filePath);

        if (player == null) {
            q1_2 builder = new q1_2(this);
            o9.b_2.u(!builder.p);
            builder.d = dataSourceHelper;
            o9.b_2.u(!builder.p);
            builder.p = true;
            player = new t1_2(builder);
            playerView.setPlayer(player);
            playerView.setKeepScreenOn(true);
            player.Z(playerListener);
        }

        File file = new File(filePath);
        if (file.exists()) {
            String videoTitle = file.getName();
            titleView.setText(videoTitle);

            if (player.k()) {
                titleView.setText(videoTitle);
            }
        }

        r_2 dataSourceFactory = new r_2(this, b0_2.q(this));
        s0_2 mediaSource = new r0_2(dataSourceFactory).a(uri);
        player.U(mediaSource);
        // Seeks to position 0 of whatever window the player currently reports, replacing any
        // earlier progress.
        player.j(player.I(), 0L);

        k1.b_2 broadcast = k1.b_2.a(this);
        broadcast.b(stopReceiver, new IntentFilter("RECEIVER_STOP_VIDEO"));
    }

    /**
     * Rebuilds the whole playlist as one concatenated source and seeks to currentIndex. If
     * currentIndex is outside videoList, nothing plays, but the stop receiver is still registered.
     */
    public final void playCurrentVideo() {
        VideoPlayActivity.speedDialogPending = true;

        if (currentIndex >= 0 && currentIndex < videoList.size()) {
            k1.b_2 broadcsb = k1.b_2.a(this);
            broadcsb.c(stopReceiver);
            // Update UI for current video
            titleView.setText(((VideoItem2) videoList.get(currentIndex)).F);

            String videoPath = ((VideoItem2) videoList.get(currentIndex)).G;

            if (player == null) {
                q1_2 builder = new q1_2(this);
                o9.b_2.u(!builder.p);
                builder.d = dataSourceHelper;
                o9.b_2.u(!builder.p);
                builder.p = true;
                player = new t1_2(builder);
                playerView.setPlayer(player);
                playerView.setKeepScreenOn(true);
                player.Z(playerListener);
                // New players start at repeat mode 2. The "Autoplay" preference below overrides
                // this to 0 or 1.
                player.v(2);
            }

            if (player.k()) {
                titleView.setText(((VideoItem2) videoList.get(currentIndex)).F);
            }

            r_2 dataSourceFactory = new r_2(this, b0_2.q(this));
            m_2 concatSource = new m_2();

            for (int i = 0; i < videoList.size(); i++) {
                String path = ((VideoItem2) videoList.get(i)).G;
                if (Build.VERSION.SDK_INT > 23) {
                    fileUri = FileProvider.b(this, getPackageName() + ".provider", new File(path));
                } else {
                    fileUri = Uri.parse("file://" + path);
                }
                s0_2 mediaItem = new r0_2(dataSourceFactory).a(fileUri);
                synchronized (concatSource) {
                    concatSource.v(concatSource.j.size(), mediaItem);
                }
            }

            player.U(concatSource);
            // Start at the chosen item from 0 ms. The resume block below may seek again to the
            // stored position.
            player.j(currentIndex, 0L);

            player.d.s(this);

            // Writes the preference value into a shared static field as a side effect before
            // testing it.
            if ((com.bumptech.glide.d_2.l = com.bumptech.glide.d_2.n.getInt("ResumeButton", 0)) != 0) {
                resumeEnabled = true;

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                if (prefs != null) {
                    // The key is "playback_position_" plus the file path. It must match the key
                    // written in onPause and onBackPressed, and it falls back to 0 when nothing is
                    // saved.
                    long savedPosition = prefs.getLong("playback_position_" + ((VideoItem2) videoList.get(currentIndex)).G, 0L);
                    player.j(player.I(), savedPosition);
                }
            }

            if ((com.bumptech.glide.d_2.l = com.bumptech.glide.d_2.n.getInt("Autoplay", 0)) == 0) {
                player.v(0);
            } else {
                player.v(1);
            }
        }
        k1.b_2 broadcast = k1.b_2.a(this);
        broadcast.b(stopReceiver, new IntentFilter("RECEIVER_STOP_VIDEO"));
    }

    /**
     * Player callback. On reason 0 it shows the title of the window now playing, closes every open
     * dialog or sheet so none refers to the previous item, and advances currentIndex by one.
     */
    @Override
    public final void j(int i) {
        if (i == 0) {
            int sourceIndex = player.I();
            // The title comes from the player's window index, while currentIndex is only
            // incremented below. The two stay aligned only if they already matched before the
            // callback.
            String key = ((VideoItem2) videoList.get(sourceIndex)).F;

            titleView.setText(key);

            // Reset any open sub-menus
            if (speedDialog != null && speedDialog.isShowing()) {
                speedDialog.dismiss();
            }
            if (subtitleDialog != null && subtitleDialog.isShowing()) {
                subtitleDialog.dismiss();
            }
            if (playlistSheet != null && playlistSheet.I0) {
                Dialog sheetDialog = playlistSheet.M0;
                if (sheetDialog instanceof f_2) {
                    f_2 bottomSheetDialog = (f_2) sheetDialog;
                    if (bottomSheetDialog.J == null) {
                        bottomSheetDialog.d();
                    }
                    boolean hideable = bottomSheetDialog.J.I;
                }
                playlistSheet.S(false, false);
            }
            if (brightnessSheet != null && brightnessSheet.I0) {
                brightnessSheet.S(false, false);
            }
            if (volumeSheet != null && volumeSheet.I0) {
                volumeSheet.S(false, false);
            }
            if (bottomSheet != null && bottomSheet.M0 != null && bottomSheet.M0.isShowing()) {
                bottomSheet.M0.dismiss();
            }
            currentIndex++;
        }
    }

    /**
     * On API 33 and above, both the video-read and notification permissions are required. Below
     * that, both the read and write storage permissions are required. The activity treats the
     * grant as all-or-nothing.
     */
    public final boolean hasMediaPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Check for Android 13+ (Tiramisu)
            int videoPermission = e_2.a(this, android.Manifest.permission.READ_MEDIA_VIDEO);
            int notificationPermission = e_2.a(this, android.Manifest.permission.POST_NOTIFICATIONS);
            return videoPermission == PackageManager.PERMISSION_GRANTED &&
                    notificationPermission == PackageManager.PERMISSION_GRANTED;
        } else {
            // For older versions (Pre Android 13)
            int readPermission = e_2.a(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = e_2.a(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return readPermission == PackageManager.PERMISSION_GRANTED &&
                    writePermission == PackageManager.PERMISSION_GRANTED;
        }
    }

    public final void requestMediaPermissions() {
        // Suppresses the app-open ad that would otherwise show when the system permission dialog
        // returns focus to the app.
        AppOpenManager_Vp.skipAppOpenAd = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Request for Android 13+ (Tiramisu)
            if (e_2.e(this, android.Manifest.permission.READ_MEDIA_VIDEO)) {
                e_2.e(this, android.Manifest.permission.POST_NOTIFICATIONS);
            }
            // Request code 101 must match the checks in onRequestPermissionsResult and
            // onActivityResult.
            e_2.d(this,
                    new String[]{android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.POST_NOTIFICATIONS},
                    101);
        } else {
            // Request for older versions (Pre Android 13)
            if (e_2.e(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                e_2.e(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            e_2.d(this,
                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    101);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            // An empty result array means the request was interrupted, so nothing is done.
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
                            if (launchData.toLowerCase().indexOf("external_files".toLowerCase()) > -1) {
                                // Takes the path after the first "external_files" segment of the
                                // URI path as a direct filesystem path. For example,
                                // "/external_files/Movies/a.mp4" gives "/Movies/a.mp4".
                                String parse = Uri.parse(launchData).getPath().split("external_files")[1];
                                Uri.parse(launchData).getPath();
                                currentIndex = 0;
                                File videoFile = new File(parse);
                                if (videoFile.exists()) {
                                    videoList.clear();
                                    ((VideoItem2) videoList.get(currentIndex)).G = parse;
                                    ((VideoItem2) videoList.get(currentIndex)).F = videoFile.getName();
                                }
                            } else {
                                AppOpenManager_Vp.skipAppOpenAd = true;
                                currentPath = n2_2.w(VideoPlayActivity.this, launchIntent.getData());
                                currentIndex = 0;
                                new File(currentPath);
                                playFile(currentPath);
                                return;
                            }
                        } else {
                            Gson gson = new Gson();
                            // The playlist is read back as JSON from "prefsEditor"/"jsonCars". The
                            // start index and title come from the launch extras.
                            videoList = gson.fromJson(getSharedPreferences("prefsEditor", 0).getString("jsonCars", ""), new MediaPermissionListType().b);
                            currentIndex = getIntent().getIntExtra("MyLIST_POS", 0);
                            videoTitle = getIntent().getStringExtra("video_title");
                        }
                        playCurrentVideo();
                    } else {
                        boolean showRationaleVideo = shouldShowRequestPermissionRationale(android.Manifest.permission.READ_MEDIA_VIDEO);
                        boolean showRationaleNotification = shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS);

                        boolean canRequestNotifications = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                                e_2.a(VideoPlayActivity.this, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;

                        // If the system will still show a rationale, ask again. Otherwise the user
                        // chose not to be asked, so release the player and hand off to the dialog
                        // helpers.
                        if (showRationaleVideo || showRationaleNotification) {
                            requestMediaPermissions();
                        } else {
                            permissionRequested = true;

                            if (!canRequestNotifications) {
                                player.c0();
                                new com.google.gson.internal.f_2(1).a(VideoPlayActivity.this, VideoPlayActivity.this);
                            } else {
                                player.c0();
                                new o5_2().a(VideoPlayActivity.this, VideoPlayActivity.this);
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
                                String parse = Uri.parse(launchData).getPath().split("external_files")[1];
                                Uri.parse(launchData).getPath();
                                currentIndex = 0;
                                File videoFile = new File(parse);
                                if (videoFile.exists()) {
                                    videoList.clear();
                                    ((VideoItem2) videoList.get(currentIndex)).G = parse;
                                    ((VideoItem2) videoList.get(currentIndex)).F = videoFile.getName();
                                }
                            } else {
                                AppOpenManager_Vp.skipAppOpenAd = true;
                                currentPath = n2_2.w(VideoPlayActivity.this, launchIntent.getData());
                                currentIndex = 0;
                                new File(currentPath);
                                playFile(currentPath);
                                return;
                            }
                        } else {
                            Gson gson = new Gson();
                            videoList = gson.fromJson(getSharedPreferences("prefsEditor", 0).getString("jsonCars", ""), new StoragePermissionListType().b);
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
                            permissionRequested = true;
                            player.c0();
                            new o5_2().a(VideoPlayActivity.this, VideoPlayActivity.this);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on return from request 101. The playback path mirrors onCreate when permissions now
     * pass; otherwise the permissions are requested again.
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
                        String parse = Uri.parse(launchData).getPath().split("external_files")[1];
                        Uri.parse(launchData).getPath();
                        currentIndex = 0;
                        File videoFile = new File(parse);
                        if (videoFile.exists()) {
                            videoList.clear();
                            ((VideoItem2) videoList.get(currentIndex)).G = parse;
                            ((VideoItem2) videoList.get(currentIndex)).F = videoFile.getName();
                        }
                    } else {
                        AppOpenManager_Vp.skipAppOpenAd = true;
                        currentPath = n2_2.w(VideoPlayActivity.this, launchIntent.getData());
                        currentIndex = 0;
                        new File(currentPath);
                        playFile(currentPath);
                        return;
                    }
                } else {
                    Gson gson = new Gson();
                    videoList = gson.fromJson(getSharedPreferences("prefsEditor", 0).getString("jsonCars", ""), new ResultListType().b);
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
     * Resets the speed preset to 1x, stores the resume position once if enabled, and releases the
     * player before leaving.
     */
    @Override
    public final void onBackPressed() {
        Handler splashHandler = Splash_activity.splashHandler;
        a3.e_2.u(MainApplication.analytics, "VideoPlayActivity_onBackPressed");
        speedIndex = 2;
        settingsHelper.saveSpeedIndex(2);
        if (resumeEnabled) {
            if (currentIndex >= 0 && currentIndex < videoList.size()) {
                String videoPath = ((VideoItem2) videoList.get(currentIndex)).G;

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    // Must be read before V() below releases the player.
                    editor.putLong(i_2.h("playback_position_", videoPath), player.M());
                    editor.apply();
                    resumeEnabled = false;
                }
            }
        }
        if (player != null) {
            player.V();
        }
        super.onBackPressed();

        // In queue selection mode, back is dispatched a second time and the flag is cleared.
        if (QueueAdapter.selectionMode) {
            if (player != null) {
                player.V();
            }
            super.onBackPressed();
            QueueAdapter.selectionMode = false;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.exo_next) {
            try {
                player.c0();
                currentIndex++;
                playCurrentVideo();
                // Probes the new item's width and height with a MediaPlayer only to choose the
                // orientation. An IOException is rethrown and caught by the outer handler, which
                // finishes the activity.
                if (videoList != null && !videoList.isEmpty()) {
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(((VideoItem2) videoList.get(currentIndex)).G);
                        mediaPlayer.prepare();
                        videoWidth = mediaPlayer.getVideoWidth();
                        videoHeight = mediaPlayer.getVideoHeight();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
                // A portrait video (width smaller than height) locks portrait and hides the
                // landscape-only controls; otherwise landscape is locked. Equal sizes, including a
                // failed probe that leaves 0x0, count as landscape.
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
                    durationText.setVisibility(View.VISIBLE);
                    indicatorView.setVisibility(View.VISIBLE);
                    moreMenuLayout.setOnClickListener(new PlayerControlClickListener(this, 0));
                    infoLayout.setOnClickListener(new PlayerControlClickListener(this, 1));
                }
            } catch (Exception e) {
                finish();
            }
        } else if (view.getId() == R.id.exo_prev) {
            try {
                // Previous is allowed only when an earlier item exists. Index 0 shows a toast
                // instead.
                if (currentIndex < videoList.size() && currentIndex > 0) {
                    player.c0();
                    currentIndex--;
                    playCurrentVideo();
                    if (videoList != null && !videoList.isEmpty()) {
                        MediaPlayer mediaPlayer = new MediaPlayer();
                        try {
                            mediaPlayer.setDataSource(((VideoItem2) videoList.get(currentIndex)).G);
                            mediaPlayer.prepare();
                            videoWidth = mediaPlayer.getVideoWidth();
                            videoHeight = mediaPlayer.getVideoHeight();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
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
                player.V();
            }
            finish();
        } else if (view.getId() == R.id.video_Sub) {
            k4.a_2 properties = filePickerConfig;
            properties.d = new String[]{".srt"}; // Filters .srt files
            // Starts the .srt picker at the primary shared-storage root.
            properties.a = new File("/storage/emulated/0"); // Sets the default folder to the internal storage

            m4.b_2 dialog = subtitleDialog;
            k4.a_2 config = dialog.K = filePickerConfig;
            dialog.N = new l4.a_2(config);

            subtitleDialog.show();

            // When a subtitle file is selected, handle it
            subtitleDialog.L = new ja.m_2(8, this);
        } else if (view.getId() == R.id.unlock) {
            rootLayout.setVisibility(View.INVISIBLE);
            lockButton.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.lock) {
            rootLayout.setVisibility(View.VISIBLE);
            lockButton.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.music) {
            bottomSheet = ConfirmDialogFragment.newInstance(dataSourceHelper, new SheetDismissListener(this, 0));
            bottomSheet.W(O(), null);
            player.f(true);
        } else if (view.getId() == R.id.video_spped) {
            speedDialog = new Dialog(this);
            speedDialog.setContentView(R.layout.speedtreck);
            speedDialog.setCanceledOnTouchOutside(true);
            Window window = speedDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(window.getAttributes());
                // Fixed width in pixels, not dp, so the dialog's apparent size varies with screen
                // density.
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

            btn05.setOnClickListener(new SpeedOptionClickListener(this, btn05, btn1x, btn125, btn15, btn2, 0));
            btn1x.setOnClickListener(new SpeedOptionClickListener(this, btn05, btn1x, btn125, btn15, btn2, 1));
            btn125.setOnClickListener(new SpeedOptionClickListener(this, btn05, btn1x, btn125, btn15, btn2, 2));
            btn15.setOnClickListener(new SpeedOptionClickListener(this, btn05, btn1x, btn125, btn15, btn2, 3));
            btn2.setOnClickListener(new SpeedOptionClickListener(this, btn05, btn1x, btn125, btn15, btn2, 4));

            int savedIndex = settingsHelper.preferences.getInt("SORT3", 2);
            VideoPlayActivity.speedIndex = savedIndex;

            // Right after a new video starts, 1x is pre-checked regardless of the saved preset,
            // and the flag is consumed so later openings show the saved choice.
            if (VideoPlayActivity.speedDialogPending) {
                btn1x.setChecked(true);
                btnOk.setOnClickListener(new PlayerControlClickListener(this, 5));
                VideoPlayActivity.speedDialogPending = false;
            } else {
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
            playlistSheet = new PlayQueueDialog(videoList, this, this,
                    new o5_2(12, this));
            playlistSheet.W(O(), playlistSheet.dialogTag);
        } else if (view.getId() == R.id.pop_pu) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                pipRequested = true;
                // Picture-in-picture always uses a 16:9 frame, whatever the video's real aspect.
                Rational rational = new Rational(16, 9);
                m0_2.r(pipBuilder, rational);
                PictureInPictureParams params = pipBuilder.build();
                enterPictureInPictureMode(params);
            } else {
                Log.wtf("not area", "yes");
            }
        } else if (view.getId() == R.id.share) {
            Uri uri;
            if (isSingleFileMode) {
                File videoFile = new File(currentPath);
                if (!videoFile.exists()) return;
                uri = FileProvider.b(this, getPackageName() + ".provider", videoFile);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/mp4");
                intent.setDataAndType(uri, getContentResolver().getType(uri));
                intent.putExtra(Intent.EXTRA_SUBJECT,
                        getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Video Share"));

            } else {

                File videoFile = new File(((VideoItem2) videoList.get(currentIndex)).G);
                if (!videoFile.exists()) return;
                uri = FileProvider.b(this, getPackageName() + ".provider", videoFile);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/mp4");
                intent.setDataAndType(uri, getContentResolver().getType(uri));
                intent.putExtra(Intent.EXTRA_SUBJECT,
                        getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Video Share"));
            }

        } else if (view.getId() == R.id.roted) {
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
            if (muted) {
                // Unmuting passes 188.0f as the player volume. Muting passes 0.
                player.b0(188.0f);
                volumeButton.setImageResource(R.drawable.ic_volume);
                muted = false;
            } else {
                player.b0(0.0f);
                volumeButton.setImageResource(R.drawable.ic_mutein);
                muted = true;
            }
        } else if (view.getId() == R.id.video_more) {
            moreMenuLayout.setVisibility(View.VISIBLE);
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            bottomIconsLayout.setVisibility(View.GONE);
            player.f(false);
        } else if (view.getId() == R.id.loutnight) {
            moreMenuLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);
            toolbarLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            bottomIconsLayout.setVisibility(View.VISIBLE);
            player.f(true);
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
            player.f(true);

            brightnessSheet = new BrightnessDialog();
            brightnessSheet.W(O(), "dialog");
        } else if (view.getId() == R.id.loutvolume) {
            moreMenuLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);

            toolbarLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            bottomIconsLayout.setVisibility(View.VISIBLE);
            player.f(true);

            volumeSheet = new VolumeDialog();
            volumeSheet.W(O(), "dialog");

        } else if (view.getId() == R.id.loutshoudterc) {
            moreMenuLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);
            toolbarLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            bottomIconsLayout.setVisibility(View.VISIBLE);
            bottomSheet = ConfirmDialogFragment.newInstance(dataSourceHelper, new SheetDismissListener(this, 1));
            bottomSheet.W(O(), null);
            player.f(true);
        } else if (view.getId() == R.id.loutspeed) {
            moreMenuLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);
            toolbarLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            bottomIconsLayout.setVisibility(View.VISIBLE);
            player.f(true);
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
            player.f(true);
            File videoFile;
            Uri uri;
            if (isSingleFileMode) {
                videoFile = new File(currentPath);
                if (!videoFile.exists()) return;
                uri = FileProvider.b(this, getPackageName() + ".provider", videoFile);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/mp4");
                intent.setDataAndType(uri, getContentResolver().getType(uri));
                intent.putExtra(Intent.EXTRA_SUBJECT,
                        getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Video Share"));

            } else {
                videoFile = new File(((VideoItem2) videoList.get(currentIndex)).G);
                if (!videoFile.exists()) return;
                uri = FileProvider.b(this, getPackageName() + ".provider", videoFile);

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
            player.f(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Rational aspectRatio = new Rational(16, 9);
                m0_2.r(pipBuilder, aspectRatio);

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
            player.f(true);
            // This toggles the player's repeat mode between 0 and 1; no A/B points are stored.
            if (abRepeatEnabled) {
                player.v(0);
                abRepeatIcon.setBackgroundResource(R.drawable.notfil);
                abRepeatEnabled = false;
            } else {
                player.v(1);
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

            player.f(true);

            k4.a_2 properties = filePickerConfig;
            properties.d = new String[]{".srt"}; // Filters .srt files
            properties.a = new File("/storage/emulated/0"); // Sets the default folder to the internal storage

            m4.b_2 dialog = subtitleDialog;
            k4.a_2 config = dialog.K = filePickerConfig;
            dialog.N = new l4.a_2(config);

            subtitleDialog.show();
            subtitleDialog.L = new f3_2(18, this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstaceState) {
        super.onCreate(savedInstaceState);
        focusAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // Audio focus control
        if (focusAudioManager != null) {
            // This activity is the focus listener, so a loss of focus pauses playback through
            // onAudioFocusChange.
            focusAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        setContentView(R.layout.activity_video_play);

        settingsHelper = new PrefsHelper(this);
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
        ImageView newImg = findViewById(R.id.vol_icon);
        ImageView text_view_cur = findViewById(R.id.brt_icon);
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
        thumbnailView = findViewById(R.id.imgviewwww);
        indicatorView = findViewById(R.id.peddiinddd);
        centerTextView = findViewById(R.id.txtcccc);
        zoomContainer = findViewById(R.id.zoom_container);
        new ScaleGestureDetector(this, new VideoScaleListener(this));
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        filePickerConfig = new k4.a_2();
        subtitleDialog = new m4.b_2(this);
        subtitleDialog.setTitle("Open Subtitle File");
        subtitleDialog.R = "OK";
        subtitleDialog.S = "Cancel";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            m0_2.p();
            pipBuilder = m0_2.d();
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
        scalingButton.setOnClickListener(scalingClickListener);
        titleView.setText(videoTitle);
        playerView = findViewById(R.id.exo_play_View);
        rootLayout = findViewById(R.id.root_layout);

        LinearLayout loutbottommm = findViewById(R.id.loutbottommm);
        dataSourceHelper = new k_2(VideoPlayActivity.this);
        Objects.toString(videoList);
        window = getWindow();
        audioManager = (AudioManager) currentActivity.getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            // A second focus request, with a null listener, made from the static current instance.
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        SharedPreferences sharedPreferences = getSharedPreferences("MyPref", 0);
        // The stored brightness is a percentage string. For example, "10" becomes 0.10 of window
        // brightness, and a non-numeric value throws here.
        float brightnessValue = Float.valueOf(sharedPreferences.getString("playerBrightness", "10")) / 100.0f;
        layoutParams.screenBrightness = brightnessValue;
        window.setAttributes(layoutParams);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        playerView.setOnTouchListener(new VideoGestureListener(this));

        // Get the window dimensions
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Starts playback when permissions are already held. The launch data URI selects
        // single-file mode; without one, the saved JSON playlist is used.
        if (hasMediaPermissions()) {
            launchIntent = VideoPlayActivity.this.getIntent();
            AppOpenManager_Vp.skipAppOpenAd = true;
            if (launchIntent.getData() != null) {
                Objects.toString(launchIntent.getData());
                String launchData = String.valueOf(launchIntent.getData());
                if (launchData.toLowerCase().indexOf("external_files".toLowerCase()) > -1) {
                    String parse = Uri.parse(launchData).getPath().split("external_files")[1];
                    Uri.parse(launchData).getPath();
                    currentIndex = 0;
                    File videoFile = new File(parse);
                    if (videoFile.exists()) {
                        videoList.clear();
                        ((VideoItem2) videoList.get(currentIndex)).G = parse;
                        ((VideoItem2) videoList.get(currentIndex)).F = videoFile.getName();
                    }
                    playCurrentVideo();
                } else {
                    AppOpenManager_Vp.skipAppOpenAd = true;
                    currentPath = n2_2.w(VideoPlayActivity.this, launchIntent.getData());
                    currentIndex = 0;
                    new File(currentPath);
                    playFile(currentPath);
                }
            } else {
                Gson gson = new Gson();
                videoList = gson.fromJson(getSharedPreferences("prefsEditor", 0).getString("jsonCars", ""), new StartupListType().b);
                currentIndex = getIntent().getIntExtra("MyLIST_POS", 0);
                videoTitle = getIntent().getStringExtra("video_title");
                playCurrentVideo();
            }
        } else {
            requestMediaPermissions();
        }

        // Size probe for the starting item. A failure to open it throws and crashes onCreate.
        if (videoList != null && !videoList.isEmpty()) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(((VideoItem2) videoList.get(currentIndex)).G);
                mediaPlayer.prepare();
                videoWidth = mediaPlayer.getVideoWidth();
                videoHeight = mediaPlayer.getVideoHeight();
            } catch (IOException e) {
                throw new RuntimeException(e);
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

        // Repeats the launch routing from above without the permission check, so with permissions
        // the video is set up twice.
        launchIntent = VideoPlayActivity.this.getIntent();
        AppOpenManager_Vp.skipAppOpenAd = true;
        if (launchIntent.getData() != null) {
            Objects.toString(launchIntent.getData());
            String launchData = String.valueOf(launchIntent.getData());
            if (launchData.toLowerCase().indexOf("external_files".toLowerCase()) > -1) {
                String parse = Uri.parse(launchData).getPath().split("external_files")[1];
                Uri.parse(launchData).getPath();
                currentIndex = 0;
                File videoFile = new File(parse);
                if (videoFile.exists()) {
                    videoList.clear();
                    ((VideoItem2) videoList.get(currentIndex)).G = parse;
                    ((VideoItem2) videoList.get(currentIndex)).F = videoFile.getName();
                }
                playCurrentVideo();
            } else {
                AppOpenManager_Vp.skipAppOpenAd = true;
                currentPath = n2_2.w(VideoPlayActivity.this, launchIntent.getData());
                currentIndex = 0;
                new File(currentPath);
                playFile(currentPath);
            }
        } else {
            Gson gson = new Gson();
            videoList = gson.fromJson(getSharedPreferences("prefsEditor", 0).getString("jsonCars", ""), new IntentListType().b);
            currentIndex = getIntent().getIntExtra("MyLIST_POS", 0);
            videoTitle = getIntent().getStringExtra("video_title");
            playCurrentVideo();
        }

        playerView.setControllerVisibilityListener(new ControlsVisibilityListener(this));

        Handler splashHandler = Splash_activity.splashHandler;
        a3.e_2.u(MainApplication.analytics, "VideoPlayActivity_onCreate");
    }

    @Override
    public final void onPause() {
        super.onPause();
        Handler splashHandler = Splash_activity.splashHandler;
        a3.e_2.u(MainApplication.analytics, "VideoPlayActivity_onPause");
        // Playback is paused first. The picture-in-picture branch below may resume it so the
        // floating window keeps playing.
        player.f(false);
        player.m();

        if (resumeEnabled) {
            if (currentIndex >= 0 && currentIndex < videoList.size()) {
                String videoPath = ((VideoItem2) videoList.get(currentIndex)).G;
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong(i_2.h("playback_position_", videoPath), player.M());
                    editor.apply();
                    resumeEnabled = false;
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (this.isInPictureInPictureMode()) {
                player.f(true);
            } else {
                player.f(false);
                player.m();
            }
        }
        // The follow-up task runs 300 ms later, after the pause or PiP state has settled.
        new Handler().postDelayed(new VideoPlayerDelayedTask(this, 2), 300L);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        Handler splashHandler = Splash_activity.splashHandler;
        a3.e_2.u(MainApplication.analytics, "VideoPlayActivity_onRestart");
        player.f(true);
        player.m();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Handler splashHandler = Splash_activity.splashHandler;
        a3.e_2.u(MainApplication.analytics, "VideoPlayActivity_onResume");
        player.f(true);
        player.m();
        AppOpenManager_Vp.skipAppOpenAd = true;
        // Reloads the queue from "prefsEditor10"/"jsonCars10" into savedVideoList, but
        // playCurrentVideo still plays from videoList and currentIndex.
        if (QueueAdapter.selectionMode) {
            Gson gson = new Gson();
            savedVideoList = gson.fromJson(getSharedPreferences("prefsEditor10", 0).getString("jsonCars10", ""), new ResumeListType().b);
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
        a3.e_2.u(MainApplication.analytics, "VideoPlayActivity_onStop");
        // When stopped while in picture-in-picture, for example when the floating window is
        // closed, the player is released and the activity finishes.
        if (inPictureInPicture) {
            player.V();
            finish();
        }
    }

    @Override
    public final void A() {
    }

    @Override
    public final void B() {
    }

    /**
     * State 3 is ready and state 4 is ended. Focus is re-requested only when ready and set to
     * play. On end, it behaves like a back press, which saves the position and releases the
     * player.
     */
    @Override
    public final void E(int state, boolean value) {
        if (state == 3) {
            if (player.P()) {
                focusAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
        } else if (state == 4) {
            onBackPressed();
        }
    }

    @Override
    public final void F(int i, boolean value) {
    }

    @Override
    public final void H(e1_2 parameters) {
    }

    @Override
    public final void J(int i) {
    }

    @Override
    public final void P(boolean value) {
    }

    @Override
    public final void Q(int i, j1_2 oldPosition, j1_2 newPosition) {
    }

    @Override
    public final void R(q2.f_2 value) {
    }

    @Override
    public final void U() {
    }

    @Override
    public final void d(int i) {
    }

    @Override
    public final void f0(p_2 value) {
    }

    @Override
    public final void g(int i) {
    }

    @Override
    public final void l0(boolean value) {
    }

    /**
     * Both transient and permanent focus loss only pause playback. Regaining focus does not resume
     * it.
     */
    @Override
    public final void onAudioFocusChange(int focusChange) {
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
        // Cached sizes are refreshed on rotation so gesture handling uses the current dimensions.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Handler splashHandler = Splash_activity.splashHandler;
        MainApplication.analytics.a(new Bundle(), "VideoPlayActivity_onDestroy");
        k1.b_2 broadcsb = k1.b_2.a(this);
        broadcsb.c(stopReceiver);
        // The speed preset always returns to 1x when the screen is destroyed.
        speedIndex = 2;
        settingsHelper.saveSpeedIndex(2);
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isPipActive) {
        super.onPictureInPictureModeChanged(isPipActive);
        // onStop reads this flag to decide whether to release the player and finish.
        inPictureInPicture = isPipActive;

        new Handler().postDelayed(new q_2(7, this, isPipActive), 300L);
    }

    @Override
    public final void q(List list) {
    }

    @Override
    public final void s() {
    }

    @Override
    public final void u(int i) {
    }

    @Override
    public final void v(c5.r0_2 value, int i) {
    }

    @Override
    public final void w(i1_2 groups, o6.q_2 selections) {
    }

    @Override
    public final void x(boolean value) {
    }

    @Override
    public final void z(t0_2 value) {
    }
}
