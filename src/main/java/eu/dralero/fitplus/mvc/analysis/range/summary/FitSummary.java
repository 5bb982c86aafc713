/*
 * Collects steps, calories, distance and per-activity data for one time interval. It is filled
 * either from Google Fit buckets through accumulate(Bucket, int) or by merging other summaries
 * through accumulate(FitSummary, int). Both accumulate methods pick the target by the same numeric
 * codes: 21 activities, 22 steps, 26 calories, 27 distance. valueOf reads a float back by code,
 * where 23 to 25 are not stored but derived from activity metrics through the fitness profile
 * preferences.
 */
package eu.dralero.fitplus.mvc.analysis.range.summary;

import com.google.android.gms.fitness.data.Bucket;

import eu.dralero.fitplus.fitness.api.common.time.TimeInterval;
import eu.dralero.fitplus.mvc.activity.ActivityTypes;
import eu.dralero.fitplus.mvc.fit.aggregate.accumulator.ActivityAccumulator;
import eu.dralero.fitplus.mvc.fit.aggregate.accumulator.ActivityEntry;
import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;

import java.util.concurrent.TimeUnit;

/**
 * Steps, calories, distance and activities gathered over one time span.
 */
public final class FitSummary {
    protected TimeInterval span = null;

    protected ActivityEntry steps = null;
    protected ActivityEntry calories = null;
    protected ActivityEntry distance = null;

    protected ActivityAccumulator activities = null;
    protected TimeUnit unit;

    public FitSummary(TimeInterval timeSpan, TimeUnit unit) {
        this.span = timeSpan;
        this.unit = unit;
        this.steps = new ActivityEntry(2, "steps", 1976);
        this.calories = new ActivityEntry(1, "calories", 1976);
        this.distance = new ActivityEntry(1, "distance", 1976);
        this.activities = new ActivityAccumulator(span);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Stays true only while nothing has been appended, so " Empty " is written just for a
        // summary with zero steps, calories and distance and an empty activity text; a non-empty
        // result may start with a space when steps is zero.
        boolean borders = true;

        if (steps.value != 0) {
            builder.append("periodSteps " + steps.toString());
            borders = false;
        }
        if (calories.value != 0) {
            builder.append(" googleCalories " + calories.toString());
            borders = false;
        }
        if (distance.value != 0) {
            builder.append(" distance " + distance.toString());
            borders = false;
        }

        String activityString = activities.toString();
        if (! activityString.equals("")) {
            builder.append(" activities " + activityString);
            borders = false;
        }

        if (borders)
            builder.append(" Empty ");

        return builder.toString();
    }

    public final float valueOf(int type, int timeSpanIndex) {
        // Any code that is neither an activity type nor 22 to 27 falls through and returns -100.
        // The activity check comes first, so a code it accepts is never read from the fields
        // below. Code 23 is the sum of the two derived calorie values, while 26 returns the
        // calories entry as read from buckets.
        float value = -100;
        if (ActivityTypes.isActivityType(type))
            value = activities.metricFor(type, timeSpanIndex);
        else if (type == 22)
            value = steps.value;
        else if (type == 23)
            value = activeCalories() + restingCalories();
        else if (type == 24)
            value = activeCalories();
        else if (type == 25)
            value = restingCalories();
        else if (type == 26)
            value = calories.value;
        else if (type == 27)
            value = distance.value;

        return value;
    }

    public final long getStartTime() {
        return span.start;
    }

    public final long getEndTime() {
        return span.end;
    }

    /**
     * Merges only codes 22, 26, 27 and 21; any other code, including the derived 23 to 25, is
     * ignored, since valueOf recomputes those from the merged activities.
     */
    public final void accumulate(FitSummary summary, int type) {
        if (type == 22)
            steps.addFrom(summary.steps);
        else if (type == 26)
            calories.addFrom(summary.calories);
        else if (type == 27)
            distance.addFrom(summary.distance);
        else if (type == 21)
            activities.mergeFrom(summary.activities);
    }

    public final void accumulate(Bucket bucket, int type) {
        if (type == 21)
            addActivities(bucket);
        else if (type == 22)
            addSteps(bucket);
        else if (type == 27)
            addDistance(bucket);
        else if (type == 26)
            calories.readBucket(bucket);
    }
    /**
     * The same bucket is passed to the walking, running, biking and vehicle entries in turn.
     */
    public final void addActivities(Bucket bucket) {
        activities.walking.readBucket(bucket);
        activities.running.readBucket(bucket);
        activities.biking.readBucket(bucket);
        activities.inVehicle.readBucket(bucket);
    }
    public final void addSteps(Bucket bucket) {
        steps.readBucket(bucket);
    }
    public final void addDistance(Bucket bucket) {
        distance.readBucket(bucket);
    }

    /**
     * Sums profile calorie figures for codes 7, 8 and 1, plus 0 when the vehicle preference is
     * set; metricFor is always given index 1 here, whatever index valueOf received.
     */
    private long activeCalories() {
        long calories = 0;
        calories += PreferenceRegistry.fitProfilePreferences.getCaloriesBurned(7, activities.metricFor(7, 1));
        calories += PreferenceRegistry.fitProfilePreferences.getCaloriesBurned(8, activities.metricFor(8, 1));
        calories += PreferenceRegistry.fitProfilePreferences.getCaloriesBurned(1, activities.metricFor(1, 1));
        if (PreferenceRegistry.generalPreferences.vehicleCalorieIncluded)
            calories += PreferenceRegistry.fitProfilePreferences.getCaloriesBurned(0, activities.metricFor(0, 1));

        return calories;
    }
    private long restingCalories() {
        return PreferenceRegistry.fitProfilePreferences.getCaloriesBurned(3, activities.metricFor(3, 1));
    }
}
