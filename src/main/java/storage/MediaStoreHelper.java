package storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

/**
 * Writes changed columns (a new display name) to one media store row.
 */
public final class MediaStoreHelper {
    public static int update(ContentResolver resolver, Uri uri, ContentValues values) {
        // With no selection only the row that uri names is changed; returns the number of rows
        // updated, 0 if none.
        return resolver.update(uri, values, null, null);
    }
}
