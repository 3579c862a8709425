// Stand-in for a Firebase measurement service component (not served here).
package app.core;

public abstract class ServiceComponent {
    public final MeasurementService service;

    public ServiceComponent(MeasurementService service) {
        this.service = service;
    }

    public abstract boolean needsInitialization();
}
