// Stand-in for a Firebase measurement flag-set interface (not served here); ea_2 is its set.
package com.google.android.gms.internal.measurement;

public interface fa_2 {
}
