// Stand-in for a Firebase measurement flag-set interface (not served here); c8_2 is its set.
package com.google.android.gms.internal.measurement;

public interface d8_2 {
}
