// Stand-in for the Google Mobile Ads SDK's flag registry (not served here); q9 chooses loading ads
// on a background thread, off by default.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class yd_2 {
    public static final ud_2 q9 = new ud_2(Boolean.FALSE);

    /**
     * Loads the stored flag values for this context; with no stored settings the defaults stay.
     */
    public static void a(Context context) {
    }
}
