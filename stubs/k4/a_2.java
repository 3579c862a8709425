// Stand-in for the file picker library's dialog properties (com.github.angads25:filepicker,
// DialogProperties), which no registry here serves. Only the members the player sets.
package k4;

import java.io.File;

public final class a_2 {
    /** The folder the dialog opens at; the user cannot go above it. */
    public File a;
    /** The file name endings that are listed, e.g. ".srt". */
    public String[] d;
}
