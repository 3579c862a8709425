// Stand-in for the Google Mobile Ads SDK's mediation native ad response (not served here): F the
// icon image, G the remote native ad (mh), H the images, I the media content holder.
package com.google.android.gms.internal.ads;

public final class pj0 {
    public Object F;
    public Object G;
    public Object H;
    public Object I;
}
