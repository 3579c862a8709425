/*
 * Orders VideoItem2 objects for sorting, with the mode fixed at construction choosing the key and
 * direction. compare() casts both arguments and hands them to compareVideos(), where all the
 * per-mode work happens. The list must therefore hold only VideoItem2; any other element raises
 * ClassCastException.
 */
package app.statusviewer;

import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;

import java.util.Comparator;

import model.VideoItem2;

public final class VideoComparator implements Comparator {
    public final int mode;

    public VideoComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Every branch makes the same call; the mode only matters inside compareVideos.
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

    // Modes 0-1 compare duration, 2-3 size, 4-5 name, the rest the date added.
    public int compareVideos(VideoItem2 item1, VideoItem2 item2) {
        switch (this.mode) {
            case 0:
                // The arguments are swapped, so longer videos come first: durations 1000 and 2000
                // give Long.compare(2000, 1000) = 1, which places the 2000 ms item ahead.
                return Long.compare(item2.duration, item1.duration);
            case 1:
                return Long.compare(item1.duration, item2.duration);
            case 2:
                // Modes 2 and 3 are identical and put the smallest first;
                // FolderGetVideoActivity.parseSize turns each size string into a long before the
                // comparison.
                return Long.compare(FolderGetVideoActivity.parseSize(null, item1.size), FolderGetVideoActivity.parseSize(null, item2.size));
            case 3:
                return Long.compare(FolderGetVideoActivity.parseSize(null, item1.size), FolderGetVideoActivity.parseSize(null, item2.size));
            case 4:
                // Case is ignored, so "apple" sorts before "Banana"; modes 4 and 5 behave the
                // same.
                return item1.name.compareToIgnoreCase(item2.name);
            case 5:
                return item1.name.compareToIgnoreCase(item2.name);
            case 6:
                // Ascending by dateAdded's own compareTo; mode 6, mode 7 and any other value
                // behave the same.
                return item1.dateAdded.compareTo(item2.dateAdded);
            default:
                return item1.dateAdded.compareTo(item2.dateAdded);
        }
    }
}
