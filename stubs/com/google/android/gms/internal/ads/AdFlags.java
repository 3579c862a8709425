// Stand-in for the Google Mobile Ads SDK's flag registry (not served here), as the search screen
// names it.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdFlags {
    public static final ud_2 backgroundLoadFlag = yd_2.q9;

    public static void initialize(Context context) {
        yd_2.a(context);
    }
}
