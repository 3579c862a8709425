package callback;

import java.util.ArrayList;

/**
 * A folder row was tapped: its name, the paths of its videos and the folder's own path.
 */
public interface FolderResultListener {
    /**
     * The row's name comes first and its folder path last; the video paths sit between them.
     */
    void onFoldersSelected(String name, ArrayList paths, String path);
}
