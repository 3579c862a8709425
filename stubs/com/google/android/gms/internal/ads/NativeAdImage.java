// Stand-in for the Google Mobile Ads SDK's native ad image (not served here) and its drawable.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public final class NativeAdImage {
    public Drawable drawable;
}
