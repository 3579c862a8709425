package data;

import java.util.ArrayList;

/**
 * One folder of videos on the folders tab: the bucket name, the paths of its videos, their total
 * size, the count shown on the row and the folder's own path.
 */
public final class FolderInfo {
    public String name;
    /**
     * Starts empty, so paths can be added without a null check.
     */
    public ArrayList<String> paths = new ArrayList<>();
    public long totalSize;
    public int videoCount;
    public String dateAdded;
    public String countText;
    /**
     * Stays "" until the folder's path is set.
     */
    public String parentPath = "";
}
