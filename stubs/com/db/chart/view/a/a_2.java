// Stand-in for the chart library's Animation (obfuscated name): settings the chart view reads
// when shown, and whether an animation is running.
package com.db.chart.view.a;

import android.animation.TimeInterpolator;

public class a_2 {

    /** Duration in ms. */
    public long a = 1000;

    /** Easing. */
    public TimeInterpolator b;

    /** True only while an animation runs. */
    public boolean d;

    /** Further settings the project makes; not used here. */
    public float e;
    public float f;
    public int g;

    public a_2() {
    }
}
