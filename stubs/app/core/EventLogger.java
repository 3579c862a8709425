// Stand-in for Firebase measurement's upload result handler (not served here).
package app.core;

import java.util.Map;

public interface EventLogger {
    void onLogResult(String eventCode, int status, Throwable failure, byte[] body, Map headers);
}
