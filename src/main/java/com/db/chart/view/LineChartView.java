/*
 * Draws a line chart laid out vertically, and gives each plotted point a square touch region
 * centred on it. defineRegions walks every series and entry in order, so the result lines up with
 * the input one list per series and one region per entry. onAttachedToWindow fills the shared
 * ChartPaints with new Paint objects each time the view is attached, and onDetachedFromWindow
 * clears some of them.
 */
package com.db.chart.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Region;
import android.util.AttributeSet;

import com.db.chart.model.ChartSet;
import com.db.chart.model.Point;

import chartstyle.ChartStyleable;

import com.torrarex.realPlayerMobile.R;

import java.util.ArrayList;

import chartpaint.ChartPaints;

public class LineChartView extends ChartView {
    /**
     * Paint holder built around this view; its paints are replaced on every attach, so they should
     * not be cached across attach cycles.
     */
    public final ChartPaints paints;
    public final float dotRegionRadius;

    public LineChartView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        setOrientation(Orientation.VERTICAL);

        context.getTheme().obtainStyledAttributes(attrs, ChartStyleable.attrs, 0, 0).recycle();
        this.paints = new ChartPaints(this);
        // getDimension returns pixels, so region edges below are in the same units as the point
        // coordinates.
        this.dotRegionRadius = getResources().getDimension(R.dimen.dot_region_radius);
    }

    @Override
    public final ArrayList defineRegions(final ArrayList allSeries) {
        // The outer list is sized and filled per series, so index i of the result holds the
        // regions for series i of the input.
        final ArrayList<ArrayList<Region>> allRegions = new ArrayList<>(allSeries.size());

        // The casts are unchecked, so an element that is not a ChartSet, or an entry that is not a
        // Point, throws ClassCastException here.
        for (ChartSet series : (ArrayList<ChartSet>) allSeries) {
            final ArrayList<Region> regions = new ArrayList<>(series.size());

            for (Point point : (ArrayList<Point>) series.entries) {
                final float x = point.x;
                final float y = point.y;

                // The int casts truncate toward zero, for example a point at (100.5, 40.2) with
                // radius 12.0 gives Region(88, 28, 112, 52), a box about two radii wide.
                regions.add(new Region((int) (x - this.dotRegionRadius), (int) (y - this.dotRegionRadius), (int) (x + this.dotRegionRadius), (int) (y + this.dotRegionRadius)));
            }

            allRegions.add(regions);
        }

        return allRegions;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        final Paint fillAndStrokePaint = new Paint();
        this.paints.fillAndStrokePaint = fillAndStrokePaint;
        fillAndStrokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillAndStrokePaint.setAntiAlias(true);

        final Paint strokePaint = new Paint();
        this.paints.strokePaint = strokePaint;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);

        final Paint outlinePaint = new Paint();
        this.paints.outlinePaint = outlinePaint;
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);

        // Unlike the other three paints, this one is not anti-aliased.
        final Paint fillPaint = new Paint();
        this.paints.fillPaint = fillPaint;
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        this.paints.outlinePaint = null;
        this.paints.fillPaint = null;
        this.paints.fillAndStrokePaint = null;
    }
}
