// Stand-in for the dependency injection Provider the crash reporting SDK uses (not served here).
package inject;

public interface InstanceProvider {
    Object get();
}
