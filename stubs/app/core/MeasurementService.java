// Stand-in for the Firebase measurement service (not served here).
package app.core;

public interface MeasurementService {
    boolean isEnabled();
}
