/*
 * Orders FolderInfo summaries by the sort that the mode fixed at construction selects. compare
 * casts both arguments to FolderInfo and hands them to compareFolders, which picks the key and the
 * direction from mode.
 */
package app.statusviewer;

import java.util.Comparator;

import data.FolderInfo;

public final class FolderComparator implements Comparator {
    /**
     * Set once in the constructor; any value outside 0 to 6 takes the default branch.
     */
    public final int mode;

    /**
     * Modes 0 and 1 sort ascending by videoCount. Mode 2 sorts descending and mode 3 ascending by
     * totalSize. Modes 4 and 5 sort ascending by name, ignoring case. Mode 6 sorts descending and
     * any other value ascending by dateAdded. For example, in mode 2, folders of 300 and 500 bytes
     * give Long.compare(500, 300) = 1, so the 500-byte folder comes first.
     */
    public final int compareFolders(FolderInfo folderInfo, FolderInfo folderInfo2) {
        switch (this.mode) {
            case 0:
                return folderInfo.videoCount - folderInfo2.videoCount;
            case 1:
                return folderInfo.videoCount - folderInfo2.videoCount;
            case 2:
                try {
                    return Long.compare(folderInfo2.totalSize, folderInfo.totalSize);
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
            case 3:
                try {
                    return Long.compare(folderInfo.totalSize, folderInfo2.totalSize);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return 0;
                }
            case 4:
                return folderInfo.name.compareToIgnoreCase(folderInfo2.name);
            case 5:
                return folderInfo.name.compareToIgnoreCase(folderInfo2.name);
            case 6:
                return folderInfo2.dateAdded.compareTo(folderInfo.dateAdded);
            default:
                return folderInfo.dateAdded.compareTo(folderInfo2.dateAdded);
        }
    }

    /**
     * Every branch does the same cast and call, so in any mode an argument that is not a
     * FolderInfo throws ClassCastException.
     */
    @Override
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                return compareFolders((FolderInfo) first, (FolderInfo) second);
            case 1:
                return compareFolders((FolderInfo) first, (FolderInfo) second);
            case 2:
                return compareFolders((FolderInfo) first, (FolderInfo) second);
            case 3:
                return compareFolders((FolderInfo) first, (FolderInfo) second);
            case 4:
                return compareFolders((FolderInfo) first, (FolderInfo) second);
            case 5:
                return compareFolders((FolderInfo) first, (FolderInfo) second);
            case 6:
                return compareFolders((FolderInfo) first, (FolderInfo) second);
            default:
                return compareFolders((FolderInfo) first, (FolderInfo) second);
        }
    }

    public FolderComparator(int mode) {
        this.mode = mode;
    }
}
