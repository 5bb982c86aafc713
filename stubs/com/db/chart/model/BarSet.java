// Stand-in for the chart library's BarSet.
package com.db.chart.model;

public class BarSet extends ChartSet {

    public BarSet() {
    }

    /** Adds a bar. */
    public void addBar(Bar bar) {
        addEntry(bar);
    }
}
