// Stand-in for Firebase Analytics (not served here): it takes the app's events and records
// nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    /**
     * Drops the event, where Firebase Analytics would log it.
     */
    public final void logEvent(Bundle params, String name) {
    }
}
