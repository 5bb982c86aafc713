// Stand-in for the chart library's Bar: an entry with a colour.
package com.db.chart.model;

import android.graphics.Color;

public class Bar extends ChartEntry {

    /** Colour. */
    public int mColor = Color.GRAY;

    public Bar(String label, float value) {
        super(label, value);
    }
}
