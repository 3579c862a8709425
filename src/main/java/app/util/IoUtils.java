package app.util;

/**
 * Closes a cursor, stream or similar, ignoring null and any failure to close.
 */
public final class IoUtils {
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                // Unchecked exceptions from close() are rethrown; only checked ones are swallowed.
                throw e;
            } catch (Exception e) {
            }
        }
    }
}
