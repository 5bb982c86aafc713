/*
 * Keeps seven day-level aggregators, indexed 0 to 6 from the configured first day of week, and
 * answers ActivityModel queries from them. Per-day lookups and the first and last active-day scans
 * read one aggregator at a time, while computeValue folds a range of days into a single figure
 * chosen by aggregation type. A day counts as active when its aggregate is non-zero. Day indexes
 * and range bounds must stay within 0 to 6, since they index the array directly.
 */
package eu.dralero.fitplus.mvc.fit.reader;

import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import eu.dralero.b.a.modulo.IntMath;
import eu.dralero.fitplus.mvc.analysis.range.IntRange;
import eu.dralero.fitplus.mvc.energy.model.ActivityModel;
import eu.dralero.fitplus.mvc.analysis.range.summary.BucketAggregator;
import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;

public final class WeeklyActivityModel implements ActivityModel {
    /**
     * Only computeValue checks this; when false it returns 0 for every aggregation type.
     */
    public boolean enabled = true;
    public BucketAggregator[] dailyModels = new BucketAggregator[7];

    public WeeklyActivityModel() {
        for(int day = 6; day >= 0; --day) {
            dailyModels[day] = new BucketAggregator(TimeUnit.DAYS);
        }

    }

    @Override
    public final float getDayValue(int dayIndex, int dataKey, int unitCode) {
        return dailyModels[dayIndex].aggregateAll(dataKey, unitCode, 1);
    }

    @Override
    public final int findFirstActiveDay(int dataKey, int unitCode) {
        // Returns the lowest index whose total is non-zero, or -1 when all seven days are zero;
        // findLastActiveDay scans the same way from 6 down.
        for(int idx = 0; idx <= 6; ++idx) {
            if (dailyModels[idx].aggregateAll(dataKey, 1, unitCode) != 0.0F) {
                return idx;
            }
        }

        return -1;
    }

    @Override
    public final int findLastActiveDay(int dataKey, int unitCode) {
        for(int idx = 6; idx >= 0; --idx) {
            if (dailyModels[idx].aggregateAll(dataKey, 1, unitCode) != 0.0F) {
                return idx;
            }
        }

        return -1;
    }

    // Maps a day index relative to the configured first day of week onto Calendar.DAY_OF_WEEK
    @Override
    public final long getDayStartMillis(int dayIndex) {
        // Calendar weekdays run from 1 to 7, and mod keeps the sum in range. For example,
        // firstDayOfWeek 2 with dayIndex 6 gives mod(7, 7) + 1 = 1.
        int adjustedFirstDay = IntMath.mod(PreferenceRegistry.generalPreferences.firstDayOfWeek + dayIndex - 1, 7) + 1;
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getDefault());
        // Field 7 is Calendar.DAY_OF_WEEK; only the weekday changes, so the time of day stays that
        // of now.
        calendar.set(7, adjustedFirstDay);
        return calendar.getTimeInMillis();
    }

    @Override
    public final float computeValue(int dataKey, int aggregationType, int unitCode, int rangeEnd, IntRange dayRange) {
        float result;
        if (!enabled) {
            return 0.0F;
        } else {
            switch(aggregationType) {
                case 2:
                    // Starting at zero, the maximum never goes below zero.
                    result = 0.0F;

                    for(int i = dayRange.max; i >= dayRange.min; --i) {
                        result = Math.max(result, dailyModels[i].aggregate(dataKey, unitCode, rangeEnd));
                    }

                    return result;
                case 3:
                    result = Float.MAX_VALUE;

                    for(int i = dayRange.max; i >= dayRange.min; --i) {
                        result = Math.min(result, dailyModels[i].aggregate(dataKey, unitCode, rangeEnd));
                    }

                    return result;
                case 4:
                    // Mean over every day in the range, idle days included, dividing by width() +
                    // 1.
                    return this.sumOverRange(dataKey, unitCode, rangeEnd, dayRange) / (float)(dayRange.width() + 1);
                case 5:
                    return (float)this.countActiveInRange(dataKey, unitCode, rangeEnd, dayRange);
                case 6:
                    // Minimum over non-zero days only, so idle days do not pull it to zero.
                    result = Float.MAX_VALUE;

                    for(int i = dayRange.max; i >= dayRange.min; --i) {
                        float value = dailyModels[i].aggregate(dataKey, unitCode, rangeEnd);
                        if (value != 0.0F) {
                            result = Math.min(result, value);
                        }
                    }

                    return result;
                case 7:
                    float total = this.sumOverRange(dataKey, unitCode, rangeEnd, dayRange);
                    // A non-zero total means at least one active day, so the count is never zero
                    // when dividing; a total of 300 over three days with one idle gives 300 / 2 =
                    // 150.
                    return total != 0.0F ? total / (float)this.countActiveInRange(dataKey, unitCode, rangeEnd, dayRange) : 0.0F;
                default:
                    // Any other type, including 0 and 1, returns the plain sum.
                    return this.sumOverRange(dataKey, unitCode, rangeEnd, dayRange);
            }
        }
    }

    private float sumOverRange(int dataKey, int unitCode, int rangeEnd, IntRange dayRange) {
        float sum = 0.0F;

        // Walks from max down to min inclusive; a range with min above max sums to zero.
        for(int i = dayRange.max; i >= dayRange.min; --i) {
            sum += dailyModels[i].aggregate(dataKey, unitCode, rangeEnd);
        }

        return sum;
    }

    private int countActiveInRange(int dataKey, int unitCode, int rangeEnd, IntRange dayRange) {
        int count = 0;

        for(int i = dayRange.max; i >= dayRange.min; --i) {
            if (dailyModels[i].aggregate(dataKey, unitCode, rangeEnd) != 0.0F) {
                ++count;
            }
        }

        return count;
    }
}
