// Stand-in for the chart library's ChartSet: a list of entries.
package com.db.chart.model;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartSet {

    private final List<ChartEntry> entries = new ArrayList<>();

    /** The entry at the index. */
    public ChartEntry getEntry(int index) {
        return entries.get(index);
    }

    public int size() {
        return entries.size();
    }

    void addEntry(ChartEntry entry) {
        entries.add(entry);
    }
}
