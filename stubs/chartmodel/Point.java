// Stand-in for WilliamChart's chart point (not served here).
package chartmodel;

public final class Point {
    public float x;
    public float y;
}
