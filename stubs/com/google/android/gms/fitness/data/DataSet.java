// Stand-in for the fitness API's DataSet; the points of one source.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class DataSet {

    /** The data source. */
    public final DataSource dataSource;

    /** The points. */
    public final List<DataPoint> dataPoints = new ArrayList<>();

    private DataSet(DataSource source) {
        this.dataSource = source;
    }

    /** Creates an empty set of the source. */
    public static DataSet create(DataSource source) {
        return new DataSet(source);
    }

    /** Adds a point. */
    public void add(DataPoint point) {
        dataPoints.add(point);
    }
}
