// Stand-in for a Google Mobile Ads SDK kill switch (not served here), as the search screen names
// it: the same switch as xe.c.
package com.google.android.gms.internal.ads;

public final class AdFeatureSwitches {
    public static final AdFeatureSwitches backgroundLoading = new AdFeatureSwitches();

    public final Object get() {
        return xe.c.l();
    }
}
