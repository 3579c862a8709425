// Stand-in for a Firebase measurement flag-set supplier (not served here): G.get() gives the
// flag set n8_2.
package com.google.android.gms.internal.measurement;

public final class l8_2 {
    public static final l8_2 G = new l8_2();

    public final Object get() {
        return new n8_2();
    }
}
