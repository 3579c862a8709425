package app.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Turns a video URI handed to the player into a file path: a file URI gives its path, a content
 * URI the "_data" column of its row (null when the row has none).
 */
public final class UriPathResolver {
    public static String getFilePath(Context context, Uri uri) {
        // The scheme check ignores case, so "FILE" URIs also take the direct path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Only the first row is read; getColumnIndexOrThrow throws when the result has no
                // _data column.
                path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
            // Closed whether or not a row was found.
            cursor.close();
        }
        return path;
    }
}
