// Stand-in for the chart library's easing function (obfuscated name): cubic ease-out.
package com.db.chart.view.a.a.a;

import android.animation.TimeInterpolator;

public class a_2 implements TimeInterpolator {

    public a_2() {
    }

    @Override
    public float getInterpolation(float input) {
        float rest = 1f - input;
        return 1f - rest * rest * rest;
    }
}
