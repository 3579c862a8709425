// Stand-in for Firebase measurement's network upload callback (not served here).
package app.core;

import java.util.Map;

public interface LogEventCallback {
    void onLogEvent(String eventCode, int status, Throwable failure, byte[] body, Map headers);
}
