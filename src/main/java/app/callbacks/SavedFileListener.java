package app.callbacks;

import java.io.File;
import java.util.List;

/**
 * Delete was tapped on a saved file: its position, the file and the adapter's list.
 */
public interface SavedFileListener {
    /**
     * position is the file's index in items, the list the adapter shows.
     */
    void deleteFile(int position, File file, List items);
}
