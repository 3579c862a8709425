package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * The app's globals on the "Myapp" preferences: n and o are that file (set by MainApplication at
 * start and again by MainActivity), p its editor, l the last video-list value read from it and m
 * the folder-list one. t deletes one MediaStore row.
 */
public final class d_2 {
    public static int l;
    public static int m;
    public static SharedPreferences n;
    public static SharedPreferences o;
    public static SharedPreferences.Editor p;

    public static void t(Context context, Uri uri) {
        context.getContentResolver().delete(uri, null, null);
    }
}
