// Stand-in for the Firebase measurement core (not served here); measurement never runs here, so
// nothing makes one.
package app.core;

import com.google.android.gms.common.util.Clock;

public abstract class MeasurementCore {
    public TaskRunner taskRunner;
    public TimestampStore timestamps;
    public Clock clock;
    public MeasurementConfig config;

    public abstract boolean isDisabled();

    public static void requireRunner(TaskRunner runner) {
        if (runner == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireStore(TimestampStore store) {
        if (store == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
