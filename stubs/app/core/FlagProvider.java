// Stand-in for Firebase measurement's flag value provider (not served here).
package app.core;

public interface FlagProvider {
    Object getValue();
}
