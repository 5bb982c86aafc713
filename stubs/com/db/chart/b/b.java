// Stand-in for the chart library's BarSet (obfuscated name).
package com.db.chart.b;

public class b extends d {

    public b() {
    }

    /** Adds a bar. */
    public void a(a_2 bar) {
        add(bar);
    }
}
