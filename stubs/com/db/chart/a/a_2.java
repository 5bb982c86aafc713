// Stand-in for the chart library's OnEntryClickListener (obfuscated name).
package com.db.chart.a;

import android.graphics.Rect;

public interface a_2 {
    /** An entry was tapped; rect is its region on the chart. */
    void a(int setIndex, int entryIndex, Rect rect);
}
