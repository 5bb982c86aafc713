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
 * Holds the latest height and weight values read from a DataReadResult. They live in static state
 * shared by every caller.
 */
public final class HeightWeightReader {

    static float height = 0f;
    static float weight = 0f;

    /**
     * Resets the value, then reads buckets when the result has any, or else its plain data sets.
     * With neither, the value stays 0.
     */
    public static void loadHeight(DataReadResult dataReadResult) {
        height = 0f;
        if (dataReadResult.buckets.size() > 0) {
            for (Bucket bucket : dataReadResult.buckets) {
                List<DataSet> dataSets = bucket.dataSets;
                for (DataSet dataSet : dataSets) {
                    readHeight(dataSet);
                }
            }
        } else if (dataReadResult.dataSets.size() > 0) {
            for (DataSet dataSet : dataReadResult.dataSets) {
                readHeight(dataSet);
            }
        }
        // A zero value is never stored, and save() runs only when the stored value would change.
        if (height != 0f && height != PreferenceRegistry.fitProfilePreferences.heightCacheInMeters) {
            PreferenceRegistry.fitProfilePreferences.heightCacheInMeters = height;
            PreferenceRegistry.fitProfilePreferences.save();
        }
    }

    /**
     * Same order as loadHeight: buckets take priority over plain data sets, and the value
     * restarts at 0 on every call.
     */
    public static void loadWeight(DataReadResult dataReadResult) {
        weight = 0f;
        if (dataReadResult.buckets.size() > 0) {
            for (Bucket bucket : dataReadResult.buckets) {
                List<DataSet> dataSets = bucket.dataSets;
                for (DataSet dataSet : dataSets) {
                    readWeight(dataSet);
                }
            }
        } else if (dataReadResult.dataSets.size() > 0) {
            for (DataSet dataSet : dataReadResult.dataSets) {
                readWeight(dataSet);
            }
        }
        // As above, zero is never stored and save() runs only on a change.
        if (weight != 0f && weight != PreferenceRegistry.fitProfilePreferences.weightCacheInKg) {
            PreferenceRegistry.fitProfilePreferences.weightCacheInKg = weight;
            PreferenceRegistry.fitProfilePreferences.save();
        }
    }

    // Keeps the last value read
    private static void readHeight(DataSet dataSet) {
        for (DataPoint datapoint : Collections.unmodifiableList(dataSet.dataPoints)) {
            height = datapoint.getValue(Field.FIELD_HEIGHT).asFloat();
        }
    }

    // Keeps the last value read
    private static void readWeight(DataSet dataSet) {
        for (DataPoint datapoint : Collections.unmodifiableList(dataSet.dataPoints)) {
            weight = datapoint.getValue(Field.FIELD_WEIGHT).asFloat();
        }
    }
}
