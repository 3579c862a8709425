package model;

/**
 * One local video as the lists show it. The lists write a list of these to the "jsonCars"
 * preference with Gson and the player reads it back, so the field names are the stored keys.
 */
public final class VideoItem2 {
    public String name;
    public String path;
    public String size;
    /**
     * Boxed, so a duration missing from the stored JSON reads back as null.
     */
    public Long duration;
    public String dateAdded;
    public String mimeType;
    public boolean selected;
}
