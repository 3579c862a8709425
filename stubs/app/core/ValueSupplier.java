// Stand-in for Firebase measurement's flag value supplier (not served here).
package app.core;

public interface ValueSupplier {
    Object get();
}
