/*
 * A shared instance reads ca_2.G and then returns the value from ea_2.e as a Boolean.
 */
package app.core;

import com.google.android.gms.internal.measurement.ca_2;
import com.google.android.gms.internal.measurement.ea_2;

import java.util.List;

public final class BooleanFlagProvider implements ValueSupplier {
    public static final BooleanFlagProvider INSTANCE = new BooleanFlagProvider();

    @Override
    public final Object get() {
        List list = MeasurementFlags.FLAGS;
        ca_2.G.get();
        // A null value throws NullPointerException on unboxing, and a non-Boolean value throws
        // ClassCastException.
        return Boolean.valueOf(((Boolean) ea_2.e.get()).booleanValue());
    }
}
