// Stand-in for the chart library's AxisController, only for its label position;
// OUTSIDE = labels outside.
package com.db.chart.view;

public abstract class AxisController {

    public enum LabelPosition {
        OUTSIDE
    }
}
