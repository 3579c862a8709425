package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * The app's globals on the "Myapp" preferences: preferences and iconPreferences are that file (set
 * by MainApplication at start and again by MainActivity), editor its editor, lastValue the last
 * video-list value read from it and folderViewType the folder-list one. deleteFromMediaStore
 * deletes one MediaStore row.
 */
public final class AppPreferences {
    /**
     * Both view-type values hold only what was last read. Writes go through editor and need apply
     * or commit to reach the file.
     */
    public static int lastValue;
    public static int folderViewType;
    public static SharedPreferences preferences;
    public static SharedPreferences iconPreferences;
    public static SharedPreferences.Editor editor;

    public static void deleteFromMediaStore(Context context, Uri uri) {
        // No selection is passed, so only the row the uri names is deleted. The returned row count
        // is dropped.
        context.getContentResolver().delete(uri, null, null);
    }
}
