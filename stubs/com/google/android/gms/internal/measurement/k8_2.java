// Stand-in for a Firebase measurement flag-set interface (not served here); n8_2 is its set.
package com.google.android.gms.internal.measurement;

public interface k8_2 {
}
