// Stand-in for WilliamChart's ChartView (not served here): the base view LineChartView extends.
package chartbase;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public abstract class ChartView extends RelativeLayout {
    public Orientation orientation;

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public abstract ArrayList computeRegions(ArrayList allSeries);
}
