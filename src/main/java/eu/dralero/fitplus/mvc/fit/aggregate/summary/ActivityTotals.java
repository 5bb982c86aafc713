/*
 * Keeps per-activity step counts and distances in two SummaryAccumulator slots. accumulate copies
 * a bucket's field values into the slot named by the bucket's activity, and stepsOf or distanceOf
 * reads a slot back by activity code. The steps accumulator is built with 2 and the distances
 * accumulator with 1, and accumulate reads values with asInt only when the accumulator's mode is
 * 2.
 */
package eu.dralero.fitplus.mvc.fit.aggregate.summary;

import com.google.android.gms.fitness.FitnessActivities;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Field;

import java.util.Collections;
import java.util.List;

public final class ActivityTotals {
    public int mode;

    public SummaryAccumulator steps = new SummaryAccumulator(2);

    public SummaryAccumulator distances = new SummaryAccumulator(1);

    public ActivityTotals(int mode) {
        this.mode = mode;
    }

    public final float stepsOf(int activityType) {
        return valueFrom(activityType, steps);
    }

    public final float distanceOf(int activityType) {
        return valueFrom(activityType, distances);
    }

    /**
     * Copies the field values of the bucket's data points into the slot of the bucket's activity.
     */
    public static void accumulate(Bucket bucket, SummaryAccumulator state) {
        final List<DataSet> dataSets = bucket.dataSets;
        // The name is looked up once per bucket, so every data point in the bucket lands in the
        // same slot.
        final String activityName = FitnessActivities.getName(bucket.activity);

        for (DataSet dataSet : dataSets) {
            for (DataPoint dataPoint : (List<DataPoint>) Collections.unmodifiableList(dataSet.dataPoints)) {

                // Each field overwrites the slot rather than adding to it, so the slot ends up
                // holding the last field of the last data point.
                for (Field field : (List<Field>) dataPoint.dataSource.dataType.fields) {
                    float value;

                    // Mode 2 reads the value through asInt(), and any other mode through asFloat().
                    if (state.mode == 2) {
                        value = dataPoint.getValue(field).asInt();
                    } else {
                        value = dataPoint.getValue(field).asFloat();
                    }

                    // Buckets whose activity is none of these four names leave every slot
                    // unchanged.
                    if (activityName.equals("walking")) {
                        state.walking = value;
                    } else if (activityName.equals("running")) {
                        state.running = value;
                    } else if (activityName.equals("biking")) {
                        state.biking = value;
                    } else if (activityName.equals("in_vehicle")) {
                        state.inVehicle = value;
                    }
                }
            }
        }//end foreach
    }

    /**
     * Codes 7, 8, 1 and 0 select walking, running, biking and in-vehicle; any other code returns
     * 0.
     */
    private static float valueFrom(int activityType, SummaryAccumulator state) {
        float value = 0.0f;

        if (activityType == 7) {
            value = state.walking;
        } else if (activityType == 8) {
            value = state.running;
        } else if (activityType == 1) {
            value = state.biking;
        } else if (activityType == 0) {
            value = state.inVehicle;
        }
        return value;
    }

}
