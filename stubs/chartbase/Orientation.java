// Stand-in for WilliamChart's chart orientation (not served here).
package chartbase;

public enum Orientation {
    VERTICAL
}
