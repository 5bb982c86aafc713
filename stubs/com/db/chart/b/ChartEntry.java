// Stand-in for the chart library's ChartEntry (the type returned by b.d.a(int), never named by
// the project): a label and a value.
package com.db.chart.b;

public class ChartEntry {

    public final String label;

    /** The value. */
    public float c;

    public ChartEntry(String label, float value) {
        this.label = label;
        this.c = value;
    }
}
