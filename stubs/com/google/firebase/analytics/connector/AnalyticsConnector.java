// Stand-in for the Firebase AnalyticsConnector interface that crash reporting logs through (not
// served here).
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
}
