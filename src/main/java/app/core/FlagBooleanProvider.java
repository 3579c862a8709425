/*
 * Returns a Boolean flag from a static supplier through the FlagProvider interface, unboxed to a
 * primitive; INSTANCE is the shared instance.
 */
package app.core;

import com.google.android.gms.internal.measurement.k8_2;
import com.google.android.gms.internal.measurement.l8_2;
import com.google.android.gms.internal.measurement.n8_2;

import java.util.List;

public final class FlagBooleanProvider implements FlagProvider {
    public static final FlagBooleanProvider INSTANCE = new FlagBooleanProvider();

    @Override
    public final Object getValue() {
        // Reading this static field makes sure MeasurementFlags is initialized before the flag is
        // fetched; the local itself is not used.
        List flags = MeasurementFlags.FLAGS;
        ((n8_2) (k8_2) l8_2.G.get()).getClass();
        return ((Boolean) n8_2.c.get()).booleanValue();
    }
}
