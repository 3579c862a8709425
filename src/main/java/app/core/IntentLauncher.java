package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the activity an intent names from the given context.
 */
public final class IntentLauncher {
    /**
     * From a context that is not an activity, Android needs FLAG_ACTIVITY_NEW_TASK on the intent;
     * this adds no flags.
     */
    public static void launch(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
