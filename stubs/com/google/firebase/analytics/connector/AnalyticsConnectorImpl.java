// Stand-in for the Firebase analytics connector (AnalyticsConnectorImpl, not served here): it takes
// events and records nothing.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public final class AnalyticsConnectorImpl implements AnalyticsConnector {
    public final void logEvent(String origin, String name, Bundle params) {
    }
}
