// Stand-in for Firebase measurement's stored session state (not served here). A session counts as
// expired once the session timeout has passed since the last activity.
package app.core;

public final class PersistedState {
    public final PersistedValue<Long> lastActiveTime = new PersistedValue<>(0L);
    public final PersistedValue<Long> sessionId = new PersistedValue<>(0L);
    public final PersistedValue<Boolean> sessionExpired = new PersistedValue<>(false);
    public final PersistedValue<String> sessionStartExtra = new PersistedValue<>(null);

    public final boolean isSessionExpired(long now) {
        return now - lastActiveTime.get() > (Long) MeasurementFlags.SESSION_TIMEOUT.get();
    }
}
