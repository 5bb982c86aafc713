// Stand-in for the fitness API's Bucket; the data sets of one time slice or one activity.
package com.google.android.gms.fitness.data;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class Bucket {

    /** The data sets. */
    public final List<DataSet> dataSets;

    /** Activity code (4, unknown, for time buckets). */
    public final int activity;

    private final long startMillis;
    private final long endMillis;

    public Bucket(long startMillis, long endMillis, int activity, List<DataSet> dataSets) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.activity = activity;
        this.dataSets = dataSets;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }
}
