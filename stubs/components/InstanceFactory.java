// Stand-in for Firebase components' ComponentFactory (not served here).
package components;

public interface InstanceFactory {
    Object accept(InstanceSource source);
}
