package testsupport;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the device's media provider (authority "media"): one in-memory SQLite table of
 * files with the MediaStore columns the app reads, behind the video, image and file collections of
 * the "external" and "external_primary" volumes, and the delete/write requests of API 30+.
 * As on a device, from API 30 on the app may change or delete only rows it inserted itself or
 * that the user granted through a request; other rows throw SecurityException.
 */
public class MediaProvider extends ContentProvider {
    public static final int IMAGE = 1;
    public static final int VIDEO = 3;

    private SQLiteDatabase db;
    private final Set<Long> granted = new HashSet<>();
    /** The last delete/write request the app made: its call method and its uris. */
    public String requestMethod;
    public final List<Uri> requestUris = new ArrayList<>();
    /** The cursors the app has been handed by query. */
    private final List<Cursor> cursors = new ArrayList<>();

    /** Registers a fresh provider for the authority "media" and returns it. */
    public static MediaProvider install() {
        return Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
                + " _display_name TEXT, _size INTEGER, duration INTEGER, date_added INTEGER,"
                + " date_modified INTEGER, datetaken INTEGER, mime_type TEXT, media_type INTEGER,"
                + " bucket_display_name TEXT, bucket_id INTEGER, owner_package_name TEXT)");
        return true;
    }

    /** The table's WHERE for a uri: media type of the collection and the id of a by-id uri. */
    private static String where(Uri uri, String selection) {
        List<String> segments = uri.getPathSegments();
        StringBuilder where = new StringBuilder("1");
        String kind = segments.size() > 1 ? segments.get(1) : "";
        if (kind.equals("video")) {
            where.append(" AND media_type=").append(VIDEO);
        } else if (kind.equals("images")) {
            where.append(" AND media_type=").append(IMAGE);
        } else if (!kind.equals("file")) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        if (byId(uri)) {
            where.append(" AND _id=?");
        }
        if (selection != null && !selection.trim().isEmpty()) {
            where.append(" AND (").append(selection).append(")");
        }
        return where.toString();
    }

    private static boolean byId(Uri uri) {
        return uri.getLastPathSegment().matches("\\d+");
    }

    /** The WHERE's arguments: a by-id uri's id first, then the selection's. */
    private static String[] args(Uri uri, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        if (byId(uri)) {
            args.add(uri.getLastPathSegment());
        }
        if (selectionArgs != null) {
            args.addAll(Arrays.asList(selectionArgs));
        }
        return args.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = db.query("files", projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
        cursors.add(cursor);
        return cursor;
    }

    /** How many cursors the app was handed and has not closed. */
    public int openCursors() {
        cursors.removeIf(Cursor::isClosed);
        return cursors.size();
    }

    /** The MIME type of a by-id uri's row. */
    @Override
    public String getType(Uri uri) {
        try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Fills in what the device derives from the path, as the media scanner does. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String kind = uri.getPathSegments().get(1);
        int mediaType = kind.equals("images") ? IMAGE : VIDEO;
        File file = new File(row.getAsString("_data"));
        File parent = file.getParentFile();
        String name = file.getName();
        putDefault(row, "_display_name", name);
        putDefault(row, "media_type", mediaType);
        putDefault(row, "mime_type", (mediaType == IMAGE ? "image/" : "video/") + extension(name));
        putDefault(row, "_size", file.length());
        putDefault(row, "date_added", System.currentTimeMillis() / 1000);
        putDefault(row, "date_modified", file.lastModified() / 1000);
        putDefault(row, "bucket_display_name", parent.getName());
        putDefault(row, "bucket_id", parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        putDefault(row, "owner_package_name", getContext().getPackageName());
        long id = db.insertOrThrow("files", null, row);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    private static void putDefault(ContentValues row, String key, Object value) {
        if (!row.containsKey(key)) {
            if (value instanceof String) {
                row.put(key, (String) value);
            } else if (value instanceof Integer) {
                row.put(key, (Integer) value);
            } else {
                row.put(key, (Long) value);
            }
        }
    }

    private static String extension(String name) {
        return name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
    }

    /** From API 30 on, a row the app neither owns nor was granted cannot be changed by it. */
    private void checkWrite(Uri uri, String selection, String[] selectionArgs) {
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        try (Cursor c = db.query("files", new String[]{"_id", "owner_package_name"}, where(uri, selection), args(uri, selectionArgs), null, null, null)) {
            while (c.moveToNext()) {
                if (!getContext().getPackageName().equals(c.getString(1)) && !granted.contains(c.getLong(0))) {
                    throw new SecurityException(getContext().getPackageName() + " has no access to " + uri);
                }
            }
        }
    }

    /**
     * A new display name renames the file on disk, keeping its extension when the new name has
     * none (API 30+ behaviour); the path-derived columns follow.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        checkWrite(uri, selection, selectionArgs);
        String where = where(uri, selection);
        String[] args = args(uri, selectionArgs);
        if (values.containsKey("_display_name")) {
            int count = 0;
            try (Cursor c = db.query("files", new String[]{"_id", "_data"}, where, args, null, null, null)) {
                while (c.moveToNext()) {
                    File old = new File(c.getString(1));
                    String name = values.getAsString("_display_name");
                    if (!name.contains(".") && old.getName().contains(".")) {
                        name = name + "." + extension(old.getName());
                    }
                    File renamed = new File(old.getParentFile(), name);
                    old.renameTo(renamed);
                    ContentValues row = new ContentValues(values);
                    row.put("_display_name", name);
                    row.put("_data", renamed.getAbsolutePath());
                    count += db.update("files", row, "_id=?", new String[]{c.getString(0)});
                }
            }
            return count;
        }
        return db.update("files", values, where, args);
    }

    /** Deletes the rows and, as the device does, their files. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        checkWrite(uri, selection, selectionArgs);
        String where = where(uri, selection);
        String[] args = args(uri, selectionArgs);
        try (Cursor c = db.query("files", new String[]{"_data"}, where, args, null, null, null)) {
            while (c.moveToNext()) {
                new File(c.getString(0)).delete();
            }
        }
        return db.delete("files", where, args);
    }

    /**
     * MediaStore.createDeleteRequest / createWriteRequest: records the request and returns the
     * PendingIntent of the system's confirmation screen in "result".
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!method.equals("create_delete_request") && !method.equals("create_write_request")) {
            throw new UnsupportedOperationException(method);
        }
        requestMethod = method;
        requestUris.clear();
        ClipData clip = extras.getParcelable(MediaStore.EXTRA_CLIP_DATA);
        for (int i = 0; i < clip.getItemCount(); i++) {
            requestUris.add(clip.getItemAt(i).getUri());
        }
        Intent intent = new Intent(method).putExtras(extras);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /**
     * The user's answer to the last request the activity launched: Allow deletes the rows and
     * files (delete request) or grants write access (write request), then the activity gets
     * RESULT_OK under the request code it used; Deny gives RESULT_CANCELED.
     */
    public void answer(Activity activity, boolean allow) {
        if (allow) {
            for (Uri uri : requestUris) {
                granted.add(ContentUris.parseId(uri));
                if (requestMethod.equals("create_delete_request")) {
                    delete(uri, null, null);
                }
            }
        }
        int requestCode = shadowOf(activity).getLastIntentSenderRequest().requestCode;
        shadowOf(activity).callOnActivityResult(requestCode, allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Adds a row for a file as the device's scanner would (owned by no app). */
    public long add(File file, int mediaType, long durationMs, long dateAddedSec) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("duration", durationMs);
        values.put("date_added", dateAddedSec);
        values.put("date_modified", dateAddedSec);
        values.put("datetaken", dateAddedSec * 1000);
        values.putNull("owner_package_name");
        Uri collection = mediaType == IMAGE ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        return ContentUris.parseId(insert(collection, values));
    }

    /**
     * The media scanner's work: a row (owned by the app, which wrote the file) for each path the
     * app handed to MediaScannerConnection.scanFile that has none yet; ".mp4" files are videos.
     */
    public void scan() {
        for (String path : ShadowMediaScannerConnection.getSavedPaths()) {
            try (Cursor c = db.query("files", new String[]{"_id"}, "_data=?", new String[]{path}, null, null, null)) {
                if (!c.moveToFirst() && new File(path).exists()) {
                    ContentValues values = new ContentValues();
                    values.put("_data", path);
                    insert(path.endsWith(".mp4") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            }
        }
    }

    /** Another app deletes a file, and the device drops its row. */
    public void removeElsewhere(File file) {
        file.delete();
        db.delete("files", "_data=?", new String[]{file.getAbsolutePath()});
    }

    /** The number of rows of a collection, e.g. MediaStore.Video.Media.EXTERNAL_CONTENT_URI. */
    public int count(Uri uri) {
        try (Cursor c = query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }
}
