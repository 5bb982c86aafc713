// Stand-in for the chart library's label position (obfuscated name); b = labels outside.
package com.db.chart.view;

public enum b {
    b
}
