// Stand-in for a Firebase measurement flag-set supplier (not served here): G.get() gives the
// flag set ea_2.
package com.google.android.gms.internal.measurement;

public final class ca_2 {
    public static final ca_2 G = new ca_2();

    public final Object get() {
        return new ea_2();
    }
}
