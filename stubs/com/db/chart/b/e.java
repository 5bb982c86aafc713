// Stand-in for the chart library's LineSet (obfuscated name).
package com.db.chart.b;

import android.graphics.Color;

public class e extends d {

    /** Line thickness in px. */
    public float d = com.db.chart.a_2.a(2);

    /** Line colour. */
    public int e = Color.BLACK;

    /** Draw dots. */
    public boolean f;

    /** Dot colour. */
    public int g = Color.BLACK;

    /** Dot radius in px. */
    public float h = com.db.chart.a_2.a(3);

    public e() {
    }

    /** Adds a point. */
    public void a(String label, float value) {
        add(new ChartEntry(label, value));
    }
}
