// Stand-in for a Firebase measurement flag set (not served here): two numbers and a text, empty by
// default.
package com.google.android.gms.internal.measurement;

public final class c8_2 implements d8_2 {
    public static final MeasurementFlag H = new MeasurementFlag(0L);
    public static final MeasurementFlag O = new MeasurementFlag(0L);
    public static final MeasurementFlag e = new MeasurementFlag("");
}
