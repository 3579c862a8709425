// Stand-in for WilliamChart's styleable attributes (not served here): the chart reads none here.
package chartstyle;

public final class ChartStyleable {
    public static final int[] attrs = new int[0];
}
