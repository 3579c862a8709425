// Stand-in for the Google Mobile Ads SDK's flag registry (not served here): backgroundLoadFlag
// chooses loading ads on a background thread, off by default.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdFlags {
    public static final AdFlag backgroundLoadFlag = new AdFlag(Boolean.FALSE);

    /**
     * Loads the stored flag values for this context; with no stored settings the defaults stay.
     */
    public static void initialize(Context context) {
    }
}
