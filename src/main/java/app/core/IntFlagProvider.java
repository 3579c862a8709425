/*
 * A shared instance reads a8_2.G and then returns the Long from c8_2.O narrowed to an Integer.
 */
package app.core;

import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.c8_2;

import java.util.List;

public final class IntFlagProvider implements ValueSupplier {
    public static final IntFlagProvider INSTANCE = new IntFlagProvider();

    @Override
    public final Object get() {
        List list = MeasurementFlags.FLAGS;
        a8_2.G.get();
        // The cast to int keeps only the low 32 bits, so 2147483648L becomes -2147483648.
        return Integer.valueOf((int) ((Long) c8_2.O.get()).longValue());
    }
}
