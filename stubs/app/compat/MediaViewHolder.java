// Stand-in for the Google Mobile Ads SDK's media content holder used by the mediation mapper (not
// served here). Mediation is never reached here, so it keeps nothing.
package app.compat;

public final class MediaViewHolder {
    public final void bind(Object mediaContent) {
    }
}
