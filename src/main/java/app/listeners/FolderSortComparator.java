/*
 * Orders VideoItem2 items for the folder list, with caseIndex choosing the key: date added, size
 * ascending, file size descending, name or duration. compare casts both objects and passes them to
 * compareItems for every index, so all ordering logic lives in one switch. Passing any other type
 * throws ClassCastException. The activity is used only as the argument to FolderGetVideoActivity's
 * static size parsers.
 */
package app.listeners;

import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;

import java.util.Comparator;

import model.VideoItem2;

public final class FolderSortComparator implements Comparator {

    public final int caseIndex;
    public final FolderGetVideoActivity activity;

    /**
     * Indexes 0/1 compare dateAdded ascending, 4/5 compare name ignoring case, 6 and up compare
     * duration with compareTo.
     */
    public final int compareItems(VideoItem2 first, VideoItem2 second) {
        String firstSizeText;
        String secondSizeText;
        long threshold;
        long firstSize;
        int result;
        switch (this.caseIndex) {
            case 0:
                // dateAdded must parse as a long. A non-numeric value throws NumberFormatException
                // out of the sort, because this case has no catch. Indexes 0 and 1 both give
                // ascending order.
                return Long.compare(Long.parseLong(first.dateAdded), Long.parseLong(second.dateAdded));
            case 1:
                return Long.compare(Long.parseLong(first.dateAdded), Long.parseLong(second.dateAdded));
            case 2:
                try {
                    firstSizeText = first.size;
                    secondSizeText = second.size;
                    threshold = 0;
                    // Sizes are parsed from their text. Any exception is printed, and the pair is
                    // then treated as equal.
                    firstSize = FolderGetVideoActivity.parseSize(this.activity, firstSizeText);
                    long secondSize = FolderGetVideoActivity.parseSize(this.activity, secondSizeText);
                    // No size is below a threshold of 0, so every pair is compared by its bytes
                    if (firstSize >= threshold || secondSize >= threshold) {
                        if (firstSize < threshold) {
                            return 1;
                        }
                        if (secondSize < threshold) {
                            return -1;
                        }
                        return Long.compare(firstSize, secondSize);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached when parsing failed or both sizes are negative. Returning 0 treats the
                // pair as equal.
                return 0;
            case 3:
                try {
                    firstSizeText = first.size;
                    secondSizeText = second.size;
                    threshold = 0;
                    // Index 3 parses with parseFileSize and swaps the arguments, so larger files
                    // come first. Sizes of 300 and 100 give a negative result, which places 300
                    // ahead.
                    firstSize = FolderGetVideoActivity.parseFileSize(this.activity, firstSizeText);
                    long secondSize = FolderGetVideoActivity.parseFileSize(this.activity, secondSizeText);
                    if (firstSize >= threshold || secondSize >= threshold) {
                        if (firstSize < threshold) {
                            return 1;
                        }
                        if (secondSize < threshold) {
                            return -1;
                        }
                        return Long.compare(secondSize, firstSize);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            case 4:
                return first.name.compareToIgnoreCase(second.name);
            case 5:
                return first.name.compareToIgnoreCase(second.name);
            case 6:
                result = first.duration.compareTo(second.duration);
                break;
            default:
                result = first.duration.compareTo(second.duration);
                break;
        }
        return result;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Every branch makes the same call, so the switch never changes the result.
        switch (this.caseIndex) {
            case 0:
                return compareItems((VideoItem2) obj, (VideoItem2) obj2);
            case 1:
                return compareItems((VideoItem2) obj, (VideoItem2) obj2);
            case 2:
                return compareItems((VideoItem2) obj, (VideoItem2) obj2);
            case 3:
                return compareItems((VideoItem2) obj, (VideoItem2) obj2);
            case 4:
                return compareItems((VideoItem2) obj, (VideoItem2) obj2);
            case 5:
                return compareItems((VideoItem2) obj, (VideoItem2) obj2);

            case 6:
                return compareItems((VideoItem2) obj, (VideoItem2) obj2);
            default:
                return compareItems((VideoItem2) obj, (VideoItem2) obj2);
        }
    }

    public FolderSortComparator(FolderGetVideoActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }
}
