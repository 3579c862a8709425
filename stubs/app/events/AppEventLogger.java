// Stand-in for crash reporting's analytics event logger interface (not served here).
package app.events;

import android.os.Bundle;

public interface AppEventLogger {
    void logAppEvent(Bundle params);
}
