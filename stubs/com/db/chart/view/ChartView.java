// Stand-in for WilliamChart's ChartView (not served here): the base view LineChartView extends, and
// its chart orientation. Nothing draws a chart here, so the orientation is not kept.
package com.db.chart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public abstract class ChartView extends RelativeLayout {
    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOrientation(Orientation orientation) {
    }

    public abstract ArrayList defineRegions(ArrayList data);

    public enum Orientation {
        VERTICAL
    }
}
