// Stand-in for Firebase components' ComponentContainer (not served here).
package components;

public interface InstanceSource {
}
