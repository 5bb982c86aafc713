// Stand-in for the chart library's ChartEntry (the type returned by ChartSet.getEntry(int)):
// a label and a value.
package com.db.chart.model;

public class ChartEntry {

    public final String mLabel;

    /** The value. */
    public float mValue;

    public ChartEntry(String label, float value) {
        this.mLabel = label;
        this.mValue = value;
    }
}
