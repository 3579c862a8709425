// Stand-in for the Google Mobile Ads SDK's media content holder used by the mediation mapper (not
// served here).
package app.compat;

public final class MediaViewHolder {
    public Object mediaContent;

    public final void bind(Object mediaContent) {
        this.mediaContent = mediaContent;
    }
}
