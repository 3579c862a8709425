// Stand-in for a Firebase measurement flag set (not served here): one switch, off by default.
package com.google.android.gms.internal.measurement;

public final class n8_2 implements k8_2 {
    public static final MeasurementFlag c = new MeasurementFlag(Boolean.FALSE);
}
