package testsupport;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a test's device holds: media files on shared storage (with their MediaStore rows) and the
 * state a returning user left (language chosen, media access granted).
 */
public final class Device {
    private Device() {
    }

    /**
     * A folder of shared storage as the app finds it: under a standard folder's root for
     * "DCIM/...", "Movies/..." and the like (Robolectric keeps those apart), else under
     * Environment.getExternalStorageDirectory(), e.g. "WhatsApp/Media/.Statuses".
     */
    public static File folder(String path) {
        String top = path.split("/")[0];
        File dir = Arrays.asList(Environment.DIRECTORY_DCIM, Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_PICTURES,
                Environment.DIRECTORY_DOWNLOADS).contains(top)
                ? new File(Environment.getExternalStoragePublicDirectory(top).getParentFile(), path)
                : new File(Environment.getExternalStorageDirectory(), path);
        dir.mkdirs();
        return dir;
    }

    /** A file of size bytes in folder(folder), e.g. file("DCIM/Camera", "a.mp4", 2048). */
    public static File file(String folder, String name, int size) {
        File dir = folder(folder);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }

    /** Runs body as on Android 10 (the app's own below-30 branches); only SDK 35 is installed. */
    public static void below30(Runnable body) {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            body.run();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** A video file and its MediaStore row; returns the file. */
    public static File video(MediaProvider media, String folder, String name, int size, long durationMs, long dateAddedSec) {
        File file = file(folder, name, size);
        media.add(file, MediaProvider.VIDEO, durationMs, dateAddedSec);
        return file;
    }

    /** An image file and its MediaStore row; returns the file. */
    public static File image(MediaProvider media, String folder, String name, int size, long dateAddedSec) {
        File file = file(folder, name, size);
        media.add(file, MediaProvider.IMAGE, 0, dateAddedSec);
        return file;
    }

    /** The media permissions the permission screen asks for, as the user's grant gives them. */
    public static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * A user who chose a language (code, e.g. "en") on an earlier start, as the language screen's
     * Done stores it; with granted also media access.
     */
    public static void returningUser(String code, boolean granted) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("APP_LANGUAGE", code).commit();
        context.getSharedPreferences("pref_language", Context.MODE_PRIVATE).edit().putString("key_language", code).commit();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("language_screen_firsttime", true).commit();
        if (granted) {
            grantMedia();
        }
        // The app's statics outlive a test in Robolectric's sandbox; a new start of the app has
        // them as a fresh process does.
        com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity.pipRequested = false;
        app.adapter.VideoListAdapter.selectionMode = false;
        app.adapter.VideoListAdapter.selectedVideos.clear();
        app.statusviewer.FolderFragment.refreshPending = false;
        app.statusviewer.PlayListFragment.pendingLoad = false;
        app.statusviewer.VideoListFragment.pendingReload = false;
        app.media.MediaStorage.path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()
                + "/" + com.torrarex.realPlayerMobile.Adds.MainApplication.folderName;
    }
}
