// Stand-in for Firebase measurement's log (not served here): it writes verbose lines to logcat.
package app.core;

import android.util.Log;

public final class MeasurementLog {
    public final Level verbose = new Level();

    public static final class Level {
        public final void log(String message) {
            Log.v("FA", message);
        }

        public final void log(String message, Object value) {
            Log.v("FA", message + ": " + value);
        }
    }
}
