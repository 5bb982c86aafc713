// Stand-in for the fitness API's DataReadRequest.Builder (obfuscated name; aggregate and
// bucketing methods under readable names).
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class a_2 {

    /** A flag the project sets; not used. */
    public boolean l;

    private final List<DataType> dataTypes = new ArrayList<>();
    private final List<DataType> aggregateInputs = new ArrayList<>();
    private final List<DataType> aggregateOutputs = new ArrayList<>();
    private int bucketType = DataReadRequest.BUCKET_NONE;
    private int bucketDuration;
    private TimeUnit bucketUnit;
    private long startMillis = -1;
    private long endMillis = -1;

    public a_2() {
    }

    /** Reads the type raw. */
    public a_2 a(DataType dataType) {
        dataTypes.add(dataType);
        return this;
    }

    /** Aggregates the input type into the output type (needs a bucketing). */
    public a_2 aggregate(DataType input, DataType output) {
        aggregateInputs.add(input);
        aggregateOutputs.add(output);
        return this;
    }

    /** One bucket per slice of duration units, slices aligned to local hour/day starts. */
    public a_2 bucketByTime(int duration, TimeUnit unit) {
        if (duration <= 0) {
            throw new IllegalArgumentException("Bucket duration must be positive: " + duration);
        }
        return bucket(DataReadRequest.BUCKET_BY_TIME, duration, unit);
    }

    /** One bucket per activity; segments shorter than minDuration units are not counted. */
    public a_2 bucketByActivityType(int minDuration, TimeUnit unit) {
        if (minDuration < 0) {
            throw new IllegalArgumentException("Minimum duration must not be negative");
        }
        return bucket(DataReadRequest.BUCKET_BY_ACTIVITY_TYPE, minDuration, unit);
    }

    /** Sets the time range [start, end). */
    public a_2 a(long start, long end, TimeUnit unit) {
        startMillis = unit.toMillis(start);
        endMillis = unit.toMillis(end);
        return this;
    }

    /** A read option the project sets; nothing to do here. */
    public a_2 a() {
        return this;
    }

    /** Builds the request. */
    public DataReadRequest b() {
        if (startMillis < 0 || endMillis < startMillis) {
            throw new IllegalStateException("Invalid time range");
        }
        if (dataTypes.isEmpty() && aggregateInputs.isEmpty()) {
            throw new IllegalStateException("Must add at least one data type (raw or aggregate)");
        }
        if (aggregateInputs.isEmpty() != (bucketType == DataReadRequest.BUCKET_NONE)) {
            throw new IllegalStateException(
                    "Aggregation and bucketing must be requested together");
        }
        return new DataReadRequest(new ArrayList<>(dataTypes), new ArrayList<>(aggregateInputs),
                new ArrayList<>(aggregateOutputs), bucketType, bucketDuration, bucketUnit,
                startMillis, endMillis);
    }

    private a_2 bucket(int type, int duration, TimeUnit unit) {
        if (bucketType != DataReadRequest.BUCKET_NONE) {
            throw new IllegalStateException("Bucketing already set");
        }
        bucketType = type;
        bucketDuration = duration;
        bucketUnit = unit;
        return this;
    }
}
