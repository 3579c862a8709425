package documents;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * A document reached through the storage access framework: kind 0 a single document, kind 1 a
 * document inside a granted folder tree. DocumentFile reads its details.
 */
public final class DocumentEntry {
    public final Context context;
    public final Uri uri;
    /**
     * Only 0 is read as a single document; any other value is read as a tree.
     */
    public final int kind;

    /**
     * parent (the folder's own entry) is not needed: DocumentFile reads a document from its URI.
     */
    public DocumentEntry(DocumentEntry parent, Context context, Uri uri, int kind) {
        this.context = context;
        this.uri = uri;
        this.kind = kind;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final String getName() {
        // A single URI and a tree URI need different DocumentFile factories to read the name.
        switch (this.kind) {
            case 0:
                return DocumentFile.fromSingleUri(this.context, this.uri).getName();
            default:
                return DocumentFile.fromTreeUri(this.context, this.uri).getName();
        }
    }
}
