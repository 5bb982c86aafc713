// Stand-in for the chart library's cubic ease-out easing.
package com.db.chart.view.animation.easing.cubic;

import android.animation.TimeInterpolator;

public class CubicEaseOut implements TimeInterpolator {

    public CubicEaseOut() {
    }

    @Override
    public float getInterpolation(float input) {
        float rest = 1f - input;
        return 1f - rest * rest * rest;
    }
}
