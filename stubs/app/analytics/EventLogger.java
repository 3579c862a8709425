// Stand-in for the Firebase analytics connector interface that crash reporting logs through (not
// served here).
package app.analytics;

public interface EventLogger {
}
