// Stand-in for the Firebase analytics connector (not served here): it takes events and records
// nothing.
package app.analytics;

import android.os.Bundle;

public final class LoggerImpl implements EventLogger {
    public final void logEvent(String origin, String name, Bundle params) {
    }
}
