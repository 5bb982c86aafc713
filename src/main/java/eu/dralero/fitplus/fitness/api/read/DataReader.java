package eu.dralero.fitplus.fitness.api.read;

import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.concurrent.TimeUnit;

import eu.dralero.fitplus.fitness.api.common.time.TimeInterval;
import eu.dralero.fitplus.mvc.app.GoogleApiState;

/**
 * Aggregated history reads from Google Fit. Data types: 21 activity time, 22 steps, 26 calories,
 * 27 distance. Every read returns null when it cannot be made (not connected, unknown type, error,
 * time out).
 */
public final class DataReader {

    /**
     * One bucket per activity type present in the interval.
     */
    public static DataReadResult read(int dataType, TimeInterval interval) {
        DataReadRequest.Builder builder = aggregateOf(dataType);
        if (builder == null) return null;
        builder.bucketByActivityType(1, TimeUnit.MILLISECONDS);
        return run(builder, interval);
    }

    /**
     * One bucket per hour or day (bucketUnit HOURS or DAYS) from the interval start, empty ones
     * included, so result bucket i is the aggregator's bucket i.
     */
    public static DataReadResult read(int dataType, TimeInterval interval, TimeUnit bucketUnit) {
        DataReadRequest.Builder builder = aggregateOf(dataType);
        if (builder == null) return null;
        builder.bucketByTime(1, bucketUnit);
        return run(builder, interval);
    }

    // request builder aggregating the raw type of dataType into its summary type
    private static DataReadRequest.Builder aggregateOf(int dataType) {
        switch (dataType) {
            case 21:
                return new DataReadRequest.Builder().aggregate(DataType.TYPE_ACTIVITY_SEGMENT, DataType.AGGREGATE_ACTIVITY_SUMMARY);
            case 22:
                return new DataReadRequest.Builder().aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA);
            case 26:
                return new DataReadRequest.Builder().aggregate(DataType.TYPE_CALORIES_EXPENDED, DataType.AGGREGATE_CALORIES_EXPENDED);
            case 27:
                return new DataReadRequest.Builder().aggregate(DataType.TYPE_DISTANCE_DELTA, DataType.AGGREGATE_DISTANCE_DELTA);
            default:
                return null;
        }
    }

    private static DataReadResult run(DataReadRequest.Builder builder, TimeInterval interval) {
        if (interval == null || !GoogleApiState.isConnected()) return null;
        try {
            // Interval ends are inclusive (x:59:59.999) while the read range ends before its end
            // time, hence end + 1: the last hour or day is then read whole.
            DataReadRequest request = builder.setTimeRange(interval.start, interval.end + 1, TimeUnit.MILLISECONDS).build();
            return Fitness.HistoryApi.readData(GoogleApiState.apiClient, request).await(30L, TimeUnit.SECONDS);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
