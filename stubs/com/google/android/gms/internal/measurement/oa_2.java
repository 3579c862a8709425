// Stand-in for a Firebase measurement flag check (not served here): the switch is off.
package com.google.android.gms.internal.measurement;

public final class oa_2 {
    public static final MeasurementFlag b = new MeasurementFlag(Boolean.FALSE);

    public static boolean a() {
        return (Boolean) b.get();
    }
}
