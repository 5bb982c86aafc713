// Stand-in for the chart library's Tools.
package com.db.chart;

import android.content.res.Resources;

public final class Tools {

    private Tools() {
    }

    /** dp to px. */
    public static float fromDpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
