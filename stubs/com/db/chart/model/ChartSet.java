// Stand-in for WilliamChart's ChartSet, one series of chart points (not served here).
package com.db.chart.model;

import java.util.ArrayList;

public final class ChartSet {
    public final ArrayList entries = new ArrayList();

    public final int size() {
        return entries.size();
    }
}
