package app.statusviewer;

import java.util.Comparator;

import data.VideoItem2;

/**
 * Raw Comparator over VideoItem2; any other element type throws ClassCastException.
 */
public final class VideoComparator implements Comparator {
    public final int mode;

    public VideoComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (this.mode) {
            case 0:
                return compareVideos((VideoItem2) o1, (VideoItem2) o2);
            case 1:
                return compareVideos((VideoItem2) o1, (VideoItem2) o2);
            case 2:
                return compareVideos((VideoItem2) o1, (VideoItem2) o2);
            case 3:
                return compareVideos((VideoItem2) o1, (VideoItem2) o2);
            case 4:
                return compareVideos((VideoItem2) o1, (VideoItem2) o2);
            case 5:
                return compareVideos((VideoItem2) o1, (VideoItem2) o2);
            case 6:
                return compareVideos((VideoItem2) o1, (VideoItem2) o2);
            default:
                return compareVideos((VideoItem2) o1, (VideoItem2) o2);
        }
    }

    // Modes 0-1 compare duration, 2-3 size text, 4-5 name, the rest the date added.
    public int compareVideos(VideoItem2 item1, VideoItem2 item2) {
        switch (this.mode) {
            case 0:
                // Mode 0 swaps the operands, giving longest first.
                return Long.compare(item2.durationMillis, item1.durationMillis);
            case 1:
                return Long.compare(item1.durationMillis, item2.durationMillis);
            case 2:
                // Size is compared as text, so "9 MB" sorts after "10 MB".
                return item1.sizeText.compareToIgnoreCase(item2.sizeText);
            case 3:
                return item1.sizeText.compareToIgnoreCase(item2.sizeText);
            case 4:
                return item1.displayName.compareToIgnoreCase(item2.displayName);
            case 5:
                return item1.displayName.compareToIgnoreCase(item2.displayName);
            case 6:
                // Fails with NullPointerException if dateAdded is null.
                return item1.dateAdded.compareTo(item2.dateAdded);
            default:
                return item1.dateAdded.compareTo(item2.dateAdded);
        }
    }
}
