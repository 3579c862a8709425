// Stand-in for Firebase measurement's settings (not served here): a flag reads its default.
package app.core;

import com.google.android.gms.internal.measurement.MeasurementFlag;

public final class MeasurementConfig {
    public final boolean isEnabled(String appId, MeasurementFlag flag) {
        return (Boolean) flag.get();
    }

    public final long getLong(String appId, MeasurementFlag flag) {
        return (Long) flag.get();
    }
}
