// Stand-in for one Firebase measurement flag (not served here). No remote settings reach this
// stand-in, so a flag always holds its default value.
package com.google.android.gms.internal.measurement;

public final class MeasurementFlag {
    public final Object defaultValue;

    public MeasurementFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public final Object get() {
        return defaultValue;
    }
}
