// Stand-in for the fitness API's DataReadRequest and its Builder (aggregate and bucketing methods
// as the library names them).
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {

    public static final int BUCKET_NONE = 0;
    public static final int BUCKET_BY_TIME = 1;
    public static final int BUCKET_BY_ACTIVITY_TYPE = 2;

    /** Types read raw. */
    public final List<DataType> dataTypes;
    /** Aggregates: input type i is aggregated into output type i. */
    public final List<DataType> aggregateInputs;
    public final List<DataType> aggregateOutputs;
    public final int bucketType;
    /** By time: slice length; by activity type: shortest segment counted. */
    public final int bucketDuration;
    public final TimeUnit bucketUnit;
    public final long startMillis;
    public final long endMillis;

    DataReadRequest(List<DataType> dataTypes, List<DataType> aggregateInputs,
            List<DataType> aggregateOutputs, int bucketType, int bucketDuration,
            TimeUnit bucketUnit, long startMillis, long endMillis) {
        this.dataTypes = Collections.unmodifiableList(dataTypes);
        this.aggregateInputs = Collections.unmodifiableList(aggregateInputs);
        this.aggregateOutputs = Collections.unmodifiableList(aggregateOutputs);
        this.bucketType = bucketType;
        this.bucketDuration = bucketDuration;
        this.bucketUnit = bucketUnit;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    /** Stand-in for DataReadRequest.Builder. */
    public static final class Builder {

        /** Read option: flush buffered data before the read; not used. */
        public boolean flushBufferBeforeRead;

        private final List<DataType> dataTypes = new ArrayList<>();
        private final List<DataType> aggregateInputs = new ArrayList<>();
        private final List<DataType> aggregateOutputs = new ArrayList<>();
        private int bucketType = DataReadRequest.BUCKET_NONE;
        private int bucketDuration;
        private TimeUnit bucketUnit;
        private long startMillis = -1;
        private long endMillis = -1;

        public Builder() {
        }

        /** Reads the type raw. */
        public Builder read(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        /** Aggregates the input type into the output type (needs a bucketing). */
        public Builder aggregate(DataType input, DataType output) {
            aggregateInputs.add(input);
            aggregateOutputs.add(output);
            return this;
        }

        /** One bucket per slice of duration units, slices aligned to local hour/day starts. */
        public Builder bucketByTime(int duration, TimeUnit unit) {
            if (duration <= 0) {
                throw new IllegalArgumentException("Bucket duration must be positive: " + duration);
            }
            return bucket(DataReadRequest.BUCKET_BY_TIME, duration, unit);
        }

        /** One bucket per activity; segments shorter than minDuration units are not counted. */
        public Builder bucketByActivityType(int minDuration, TimeUnit unit) {
            if (minDuration < 0) {
                throw new IllegalArgumentException("Minimum duration must not be negative");
            }
            return bucket(DataReadRequest.BUCKET_BY_ACTIVITY_TYPE, minDuration, unit);
        }

        /** Sets the time range [start, end). */
        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }

        /** Lets the server answer where the local store lacks data: the store here is all. */
        public Builder enableServerQueries() {
            return this;
        }

        /** Builds the request. */
        public DataReadRequest build() {
            if (startMillis < 0 || endMillis < startMillis) {
                throw new IllegalStateException("Invalid time range");
            }
            if (dataTypes.isEmpty() && aggregateInputs.isEmpty()) {
                throw new IllegalStateException(
                        "Must add at least one data type (raw or aggregate)");
            }
            if (aggregateInputs.isEmpty() != (bucketType == DataReadRequest.BUCKET_NONE)) {
                throw new IllegalStateException(
                        "Aggregation and bucketing must be requested together");
            }
            return new DataReadRequest(new ArrayList<>(dataTypes), new ArrayList<>(aggregateInputs),
                    new ArrayList<>(aggregateOutputs), bucketType, bucketDuration, bucketUnit,
                    startMillis, endMillis);
        }

        private Builder bucket(int type, int duration, TimeUnit unit) {
            if (bucketType != DataReadRequest.BUCKET_NONE) {
                throw new IllegalStateException("Bucketing already set");
            }
            bucketType = type;
            bucketDuration = duration;
            bucketUnit = unit;
            return this;
        }
    }
}
