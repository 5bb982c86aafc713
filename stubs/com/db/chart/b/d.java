// Stand-in for the chart library's ChartSet (obfuscated name): a list of entries.
package com.db.chart.b;

import java.util.ArrayList;
import java.util.List;

public abstract class d {

    private final List<ChartEntry> entries = new ArrayList<>();

    /** The entry at the index. */
    public ChartEntry a(int index) {
        return entries.get(index);
    }

    public int size() {
        return entries.size();
    }

    void add(ChartEntry entry) {
        entries.add(entry);
    }
}
