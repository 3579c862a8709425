// Stand-in for one Firebase measurement stored setting (not served here): a value kept in memory,
// since measurement records nothing here.
package app.core;

public final class PersistedValue<T> {
    private T value;

    public PersistedValue(T initial) {
        value = initial;
    }

    public final void set(T newValue) {
        value = newValue;
    }

    public final T get() {
        return value;
    }
}
