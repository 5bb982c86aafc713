// Stand-in for the chart library's Bar (obfuscated name): an entry with a colour.
package com.db.chart.b;

import android.graphics.Color;

public class a_2 extends ChartEntry {

    /** Colour. */
    public int a = Color.GRAY;

    public a_2(String label, float value) {
        super(label, value);
    }
}
