package app.model;

import java.io.File;

/**
 * One status or saved file: a plain file, or (isUri) a document the user granted through the
 * folder picker, whose path is then the document URI. The status list is written to the "GG"
 * preferences as "json_G" with Gson and the pager reads it back.
 */
public final class VideoItem {
    public File file;
    public String name;
    public String path;
    public boolean isUri;
    public boolean isVideo;

    public VideoItem(File file, String name, String path) {
        this.file = file;
        this.name = name;
        this.path = path;
        this.isUri = false;
        // Only a lower-case ".mp4" suffix counts as video. A null name throws here.
        this.isVideo = name.endsWith(".mp4");
    }

    /**
     * This constructor leaves file null, so document items must be read through path.
     */
    public VideoItem(String uri, String name) {
        this.path = uri;
        this.name = name;
        this.isUri = true;
        this.isVideo = name.endsWith(".mp4");
    }
}
