// Stand-in for WilliamChart's line chart paints (not served here).
package chartpaint;

import android.graphics.Paint;

import com.db.chart.view.ChartView;

public final class ChartPaints {
    public Paint fillAndStrokePaint;
    public Paint strokePaint;
    public Paint outlinePaint;
    public Paint fillPaint;

    public ChartPaints(ChartView chart) {
    }
}
