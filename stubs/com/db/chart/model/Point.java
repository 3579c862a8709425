// Stand-in for WilliamChart's chart point (not served here).
package com.db.chart.model;

public final class Point {
    public float x;
    public float y;
}
