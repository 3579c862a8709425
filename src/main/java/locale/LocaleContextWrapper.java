package locale;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Wraps the application context so its configuration can be rebuilt in another locale.
 */
public final class LocaleContextWrapper extends ContextWrapper {

    public LocaleContextWrapper(Context base) {
        // Every call is forwarded to base until the configuration is rebuilt.
        super(base);
    }
}
