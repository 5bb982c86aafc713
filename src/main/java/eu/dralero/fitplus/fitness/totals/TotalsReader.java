package eu.dralero.fitplus.fitness.totals;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.result.DataReadResult;

import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;

import java.util.Collections;
import java.util.List;

/**
 * Holds the latest step and calorie values read from a DataReadResult. They live in static state
 * shared by every caller.
 */
public final class TotalsReader {

    static float stepTotal = 0f;
    static float calorieTotal = 0f;

    /**
     * Resets the total, then reads buckets when the result has any, or else its plain data sets.
     * With neither, the total stays 0.
     */
    public static void loadStepTotals(DataReadResult dataReadResult) {
        stepTotal = 0f;
        if (dataReadResult.buckets.size() > 0) {
            for (Bucket bucket : dataReadResult.buckets) {
                List<DataSet> dataSets = bucket.dataSets;
                for (DataSet dataSet : dataSets) {
                    accumulateSteps(dataSet);
                }
            }
        } else if (dataReadResult.dataSets.size() > 0) {
            for (DataSet dataSet : dataReadResult.dataSets) {
                accumulateSteps(dataSet);
            }
        }
        // A zero total is never stored, and save() runs only when the stored value would change.
        if (stepTotal != 0f && stepTotal != PreferenceRegistry.fitProfilePreferences.heightCacheInMeters) {
            PreferenceRegistry.fitProfilePreferences.heightCacheInMeters = stepTotal;
            PreferenceRegistry.fitProfilePreferences.save();
        }
    }

    /**
     * Same order as loadStepTotals: buckets take priority over plain data sets, and the total
     * restarts at 0 on every call.
     */
    public static void loadCalorieTotals(DataReadResult dataReadResult) {
        calorieTotal = 0f;
        if (dataReadResult.buckets.size() > 0) {
            for (Bucket bucket : dataReadResult.buckets) {
                List<DataSet> dataSets = bucket.dataSets;
                for (DataSet dataSet : dataSets) {
                    accumulateCalories(dataSet);
                }
            }
        } else if (dataReadResult.dataSets.size() > 0) {
            for (DataSet dataSet : dataReadResult.dataSets) {
                accumulateCalories(dataSet);
            }
        }
        // As above, zero is never stored and save() runs only on a change.
        if (calorieTotal != 0f && calorieTotal != PreferenceRegistry.fitProfilePreferences.weightCacheInKg) {
            PreferenceRegistry.fitProfilePreferences.weightCacheInKg = calorieTotal;
            PreferenceRegistry.fitProfilePreferences.save();
        }
    }

    // Keeps the last value read
    private static void accumulateSteps(DataSet dataSet) {
        for (DataPoint datapoint : Collections.unmodifiableList(dataSet.dataPoints)) {
            stepTotal = datapoint.getValue(Field.FIELD_HEIGHT).asFloat();
        }
    }

    // Keeps the last value read
    private static void accumulateCalories(DataSet dataSet) {
        for (DataPoint datapoint : Collections.unmodifiableList(dataSet.dataPoints)) {
            calorieTotal = datapoint.getValue(Field.FIELD_WEIGHT).asFloat();
        }
    }
}
