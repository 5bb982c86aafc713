/*
 * Per-day activity source that finds the first and last days with data, reads one day's value or
 * start time, and aggregates values over a day range.
 */
package eu.dralero.fitplus.mvc.energy.model;

import eu.dralero.fitplus.mvc.analysis.range.IntRange;

public interface ActivityModel {
    int findFirstActiveDay(int dataKey, int unitCode);
    int findLastActiveDay(int dataKey, int unitCode);
    float getDayValue(int dayIndex, int dataKey, int unitCode);
    long getDayStartMillis(int dayIndex);
    float computeValue(int dataKey, int aggregationType, int unitCode, int rangeEnd, IntRange dayRange);
}
