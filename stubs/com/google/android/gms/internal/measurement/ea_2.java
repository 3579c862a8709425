// Stand-in for a Firebase measurement flag set (not served here): two switches, off by default.
package com.google.android.gms.internal.measurement;

public final class ea_2 implements fa_2 {
    public static final MeasurementFlag c = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag e = new MeasurementFlag(Boolean.FALSE);
}
