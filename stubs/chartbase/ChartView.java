// Stand-in for WilliamChart's ChartView (not served here): the base view LineChartView extends.
// Nothing draws a chart here, so the orientation is not kept.
package chartbase;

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

    public abstract ArrayList computeRegions(ArrayList allSeries);
}
