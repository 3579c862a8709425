// Stand-in for a Firebase measurement flag-set supplier (not served here): G.get() gives the
// flag set q8_2.
package com.google.android.gms.internal.measurement;

public final class r8_2 {
    public static final r8_2 G = new r8_2();

    public final Object get() {
        return new q8_2();
    }
}
