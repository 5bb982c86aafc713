// Stand-in for the chart library's OnEntryClickListener.
package com.db.chart.listener;

import android.graphics.Rect;

public interface OnEntryClickListener {
    /** An entry was tapped; rect is its region on the chart. */
    void onClick(int setIndex, int entryIndex, Rect rect);
}
