/*
 * Keeps three ratio arrays for a fixed list of activity codes, indexed like that list. Each gives
 * the current metric as a percent of the stored min, average or max statistic, and update rewrites
 * all three for one time span.
 */
package eu.dralero.fitplus.mvc.analysis.typical;

import eu.dralero.fitplus.mvc.fit.aggregate.format.MetricCalculator;
import eu.dralero.fitplus.mvc.prefs.PrefsRegistry;

public final class ActivityCategory {
    int count;
    float[] maxRatios;
    float[] avgRatios;
    float[] minRatios;
    int[] types;

    /**
     * -2 and -1 are the markers from computeRatio and findBestMatch, so every other value, whether
     * an activity code or a real ratio, counts as valid.
     */
    public static boolean isValid(int i) {
        return i != -2 && i != -1;
    }

    public ActivityCategory(int[] types) {
        this.types = types;
        this.count = types.length;
        this.minRatios = new float[count];
        this.avgRatios = new float[count];
        this.maxRatios = new float[count];
    }

    public final void update(int timeSpanIndex) {
        for (int activityIndex = 0; activityIndex < count; ++activityIndex) {
            minRatios[activityIndex] = computeRatio(types[activityIndex], timeSpanIndex, 3);
            avgRatios[activityIndex] = computeRatio(types[activityIndex], timeSpanIndex, 4);
            maxRatios[activityIndex] = computeRatio(types[activityIndex], timeSpanIndex, 2);
        }
    }

    // Current value in percent of the record: -2 without a record, -1 without a current value.
    private static float computeRatio(int type, int timeSpanIndex, int statType) {
        float record = PrefsRegistry.activityStore.getStatistic(type, timeSpanIndex, statType);
        float ratio;
        if (record == 0)
            ratio = -2;
        else {
            float metric = MetricCalculator.compute(type, timeSpanIndex);
            // For example, a metric of 850 against a record of 1000 gives a ratio of 85.
            if (metric == 0)
                ratio = -1;
            else
                ratio = metric * 100 / record;
        }
        return ratio;
    }
}
