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
        if (dataReadResult.d.size() > 0) {
            for (Bucket bucket : dataReadResult.d) {
                List<DataSet> dataSets = bucket.f;
                for (DataSet dataSet : dataSets) {
                    accumulateSteps(dataSet);
                }
            }
        } else if (dataReadResult.b.size() > 0) {
            for (DataSet dataSet : dataReadResult.b) {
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
        if (dataReadResult.d.size() > 0) {
            for (Bucket bucket : dataReadResult.d) {
                List<DataSet> dataSets = bucket.f;
                for (DataSet dataSet : dataSets) {
                    accumulateCalories(dataSet);
                }
            }
        } else if (dataReadResult.b.size() > 0) {
            for (DataSet dataSet : dataReadResult.b) {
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
        for (DataPoint datapoint : Collections.unmodifiableList(dataSet.c)) {
            stepTotal = datapoint.a(Field.o).b();
        }
    }

    // Keeps the last value read
    private static void accumulateCalories(DataSet dataSet) {
        for (DataPoint datapoint : Collections.unmodifiableList(dataSet.c)) {
            calorieTotal = datapoint.a(Field.p).b();
        }
    }
}
