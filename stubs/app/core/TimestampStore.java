// Stand-in for Firebase measurement's stored deep link and the time it was saved (not served
// here).
package app.core;

public final class TimestampStore {
    public final PersistedValue<String> deepLink = new PersistedValue<>(null);
    public final PersistedValue<Long> timestamp = new PersistedValue<>(0L);
}
