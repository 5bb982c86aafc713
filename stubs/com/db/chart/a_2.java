// Stand-in for the chart library's Tools (obfuscated name).
package com.db.chart;

import android.content.res.Resources;

public final class a_2 {

    private a_2() {
    }

    /** dp to px. */
    public static float a(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
