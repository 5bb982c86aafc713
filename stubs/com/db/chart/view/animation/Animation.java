// Stand-in for the chart library's Animation: settings the chart view reads when shown, and
// whether an animation is running.
package com.db.chart.view.animation;

import android.animation.TimeInterpolator;

public class Animation {

    /** Duration in ms. */
    public long mGlobalDuration = 1000;

    /** Easing. */
    public TimeInterpolator mEasing;

    /** True only while an animation runs. */
    public boolean mPlaying;

    /** Further settings the project makes; not used here. */
    public float mStartXFactor;
    public float mStartYFactor;
    public int mAlphaSpeed;

    public Animation() {
    }
}
