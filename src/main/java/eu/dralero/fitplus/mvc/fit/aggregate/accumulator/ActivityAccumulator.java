/*
 * Accumulates four activity durations (walking, biking, running and in-vehicle), each held in an
 * ActivityEntry of kind 3 with its own preset total, across a time span. Accumulators for adjacent
 * spans are combined with mergeFrom, which widens the span and adds entries pairwise by list
 * position. metricFor then reads one activity's value by its activity code, derives the uncovered
 * remainder of the span for code 3, or for code 21 folds all four values into a sum, maximum,
 * minimum, average or count. toString lists only the non-zero values.
 */
package eu.dralero.fitplus.mvc.fit.aggregate.accumulator;

import eu.dralero.fitplus.fitness.api.common.time.TimeInterval;

import java.util.ArrayList;

public final class ActivityAccumulator {
    public ActivityEntry walking = null;
    public ActivityEntry running = null;
    public ActivityEntry biking = null;
    public ActivityEntry inVehicle = null;

    TimeInterval span;
    /**
     * Holds the same four objects as the public fields, in the order walking, biking, running,
     * inVehicle, which differs from the field order; loops and mergeFrom rely on this fixed order.
     */
    protected ArrayList entries; /*<ActivityEntry>*/

    public ActivityAccumulator(TimeInterval span) {
        this.span = span;

        // Every entry is kind 3, so ActivityEntry.readBucket fills its value from the duration of
        // the data point whose activity name matches; the third argument is the starting total
        // that mergeFrom adds up.
        walking = new ActivityEntry(3, "walking", 1.32E6f);
        biking = new ActivityEntry(3, "biking", 1.32E6f);
        running = new ActivityEntry(3, "running", 780000.0f);
        inVehicle = new ActivityEntry(3, "in_vehicle", 2.52E6f);

        // Both accumulators in mergeFrom are built here, so index i names the same activity on
        // both sides.
        entries = new ArrayList(4);
        entries.add(walking);
        entries.add(biking);
        entries.add(running);
        entries.add(inVehicle);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Zero values are skipped; if every value is zero the result is an empty string, and if
        // walking is zero the text starts with a space.
        if (walking.value != 0) {
            sb.append("walking " + walking.toString());
        }
        if (running.value != 0) {
            sb.append(" running " + running.toString());
        }
        if (biking.value != 0) {
            sb.append(" bicycle " + biking.toString());
        }
        if (inVehicle.value != 0) {
            sb.append(" vehicle " + inVehicle.toString());
        }
        return sb.toString();
    }

    /**
     * Adds the values of the given accumulator to this one.
     */
    public final void mergeFrom(ActivityAccumulator state) {
        // The spans are merged too, so case 3 of metricFor keeps subtracting the merged sum from
        // the merged total.
        this.span.include(state.span);
        // The entries of state are read, not changed; only this accumulator's values and totals
        // grow.
        for (int i = 0; i < entries.size(); ++i) {
            ActivityEntry entry1 = (ActivityEntry) entries.get(i);
            ActivityEntry entry2 = (ActivityEntry) state.entries.get(i);
            entry1.addFrom(entry2);
        }
    }

    /**
     * Activity codes 7, 8, 1 and 0 select walking, running, biking and in-vehicle; an unknown
     * code, or code 21 with an unknown aggregation, returns 0.
     */
    public final float metricFor(int activityType, int aggregation) {
        float measure = 0.0f;
        switch (activityType) {
            case 7:
                measure = walking.value;
                break;
            case 8:
                measure = running.value;
                break;
            case 1:
                measure = biking.value;
                break;
            case 0:
                measure = inVehicle.value;
                break;
            case 3:
                // The span's length minus the four tracked activities, i.e. the time not covered
                // by them. It can go negative if the tracked sum exceeds the span's length.
                measure = this.span.length() - sumAll();
                break;
            case 21:
                switch (aggregation) {
                    case 1:
                        // total
                        measure = sumAll();
                        break;
                    case 2:
                        measure = Math.max(walking.value,
                                Math.max(running.value,
                                        Math.max(biking.value, inVehicle.value)));
                        break;
                    case 3:
                        // Zeros take part here, so any activity without data makes the minimum 0;
                        // aggregation 6 skips them.
                        measure = Math.min(walking.value,
                                Math.min(running.value,
                                        Math.min(biking.value, inVehicle.value)));
                        break;
                    case 4:
                        // average
                        measure = sumAll();
                        // Divides by all four entries, zeros included: walking 600, running 200,
                        // others 0 give 800 / 4 = 200, while aggregation 7 gives 800 / 2 = 400.
                        measure = measure / this.entries.size();
                        break;
                    case 5:
                        // number of activities with data
                        measure = countNonZero();
                        break;
                    case 6:
                        // smallest non-zero value
                        float min = Float.MAX_VALUE;
                        boolean hasPositive = false;
                        // Example: values 0, 300, 120, 0 yield 120. If every value is zero, min
                        // stays Float.MAX_VALUE and hasPositive stays false, so 0 is returned
                        // instead.
                        for (int i = 0; i < this.entries.size(); i++) {
                            ActivityEntry entry = (ActivityEntry) this.entries.get(i);
                            float value = entry.value;
                            if (value == 0) {
                                continue;
                            } else {
                                if (value < min) {
                                    hasPositive = true;
                                    min = value;
                                }
                            }
                        }

                        measure = hasPositive ? min : 0.0f;
                        break;
                    case 7:
                        // average over the activities with data
                        float sum = sumAll();
                        int nonZeroCount = countNonZero();
                        // The guard keeps the division from running when no activity has data.
                        measure = (sum == 0 || nonZeroCount == 0) ? 0.0f : sum / nonZeroCount;
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        return measure;
    }

    private float sumAll() {
        return walking.value + running.value + biking.value + inVehicle.value;
    }

    /**
     * Counts every entry whose value is not exactly zero; the result ranges from 0 to 4.
     */
    private int countNonZero() {
        int count = 0;
        for (int i = 0; i < this.entries.size(); i++) {
            ActivityEntry entry = (ActivityEntry) this.entries.get(i);
            if (entry.value != 0) {
                ++count;
            }
        }
        return count;
    }
}
