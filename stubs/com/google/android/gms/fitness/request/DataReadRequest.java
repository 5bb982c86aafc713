// Stand-in for the fitness API's DataReadRequest; built by request.a_2.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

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
}
