// Stand-in for the chart library's LineSet.
package com.db.chart.model;

import android.graphics.Color;

public class LineSet extends ChartSet {

    /** Line thickness in px. */
    public float mLineThickness = com.db.chart.Tools.fromDpToPx(2);

    /** Line colour. */
    public int mLineColor = Color.BLACK;

    /** Draw dots. */
    public boolean mHasDots;

    /** Dot colour. */
    public int mDotsColor = Color.BLACK;

    /** Dot radius in px. */
    public float mDotsRadius = com.db.chart.Tools.fromDpToPx(3);

    public LineSet() {
    }

    /** Adds a point. */
    public void addPoint(String label, float value) {
        addEntry(new ChartEntry(label, value));
    }
}
