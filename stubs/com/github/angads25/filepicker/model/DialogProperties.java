// Stand-in for the file picker library's dialog properties (com.github.angads25:filepicker,
// DialogProperties), which no registry here serves. Only the members the player sets.
package com.github.angads25.filepicker.model;

import java.io.File;

public final class DialogProperties {
    /** The folder the dialog opens at; the user cannot go above it. */
    public File root;
    /** The file name endings that are listed, e.g. ".srt". */
    public String[] extensions;
}
