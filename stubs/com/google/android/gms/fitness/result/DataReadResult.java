// Stand-in for the fitness API's DataReadResult; buckets and raw data sets.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;

import java.util.List;

public final class DataReadResult {

    /** Raw data sets, one per raw type requested. */
    public final List<DataSet> dataSets;

    /** Buckets (aggregate reads). */
    public final List<Bucket> buckets;

    public DataReadResult(List<DataSet> dataSets, List<Bucket> buckets) {
        this.dataSets = dataSets;
        this.buckets = buckets;
    }
}
