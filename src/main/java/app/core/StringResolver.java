/*
 * Declares one operation that combines a remote value and a default into a single string.
 */
package app.core;

public interface StringResolver {
    String resolve(String remoteValue, String defaultValue);
}
