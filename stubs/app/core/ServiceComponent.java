// Stand-in for a Firebase measurement service component (not served here).
package app.core;

public abstract class ServiceComponent {
    public ServiceComponent(MeasurementService service) {
    }

    public abstract boolean needsInitialization();
}
