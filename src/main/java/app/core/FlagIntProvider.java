/*
 * Returns an integer flag from a static supplier through the FlagProvider interface; INSTANCE is
 * the shared instance.
 */
package app.core;

import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.d8_2;

import java.util.List;

public final class FlagIntProvider implements FlagProvider {
    public static final FlagIntProvider INSTANCE = new FlagIntProvider();

    @Override
    public final Object getValue() {
        List flags = MeasurementFlags.FLAGS;
        ((c8_2) (d8_2) a8_2.G.get()).getClass();
        // The stored Long is narrowed to int, so values outside the int range wrap, e.g.
        // 4294967297L becomes 1.
        return (int) ((Long) c8_2.H.get()).longValue();
    }
}
