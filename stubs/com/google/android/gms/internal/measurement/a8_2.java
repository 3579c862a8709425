// Stand-in for a Firebase measurement flag-set supplier (not served here): G.get() gives the
// flag set c8_2.
package com.google.android.gms.internal.measurement;

public final class a8_2 {
    public static final a8_2 G = new a8_2();

    public final Object get() {
        return new c8_2();
    }
}
