/*
 * Supplies a boolean flag through ValueSupplier via the shared INSTANCE. get first reads
 * MeasurementFlags.FLAGS, which initializes that class, then unboxes the Boolean from ea_2.c and
 * returns it boxed again as an Object.
 */
package app.core;

import com.google.android.gms.internal.measurement.ca_2;
import com.google.android.gms.internal.measurement.ea_2;
import com.google.android.gms.internal.measurement.fa_2;

import java.util.List;

public final class BooleanFlagSupplier implements ValueSupplier {
    public static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();

    @Override
    public final Object get() {
        List list = MeasurementFlags.FLAGS;
        ((ea_2) (fa_2) ca_2.G.get()).getClass();
        return ((Boolean) ea_2.c.get()).booleanValue();
    }
}
