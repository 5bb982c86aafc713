// Stand-in for the fitness API's DataSet; the points of one source.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class DataSet {

    /** The data source. */
    public final DataSource b;

    /** The points. */
    public final List<DataPoint> c = new ArrayList<>();

    private DataSet(DataSource source) {
        this.b = source;
    }

    /** Creates an empty set of the source. */
    public static DataSet a(DataSource source) {
        return new DataSet(source);
    }

    /** Adds a point. */
    public void a(DataPoint point) {
        c.add(point);
    }
}
