/*
 * Supplies a string flag through ValueSupplier via the shared INSTANCE. get first reads
 * MeasurementFlags.FLAGS, which initializes that class, then returns the value from c8_2.e cast to
 * String.
 */
package app.core;

import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.d8_2;

import java.util.List;

public final class StringFlagSupplier implements ValueSupplier {
    public static final StringFlagSupplier INSTANCE = new StringFlagSupplier();

    @Override
    public final Object get() {
        List list = MeasurementFlags.FLAGS;
        ((c8_2) (d8_2) a8_2.G.get()).getClass();
        return (String) c8_2.e.get();
    }
}
