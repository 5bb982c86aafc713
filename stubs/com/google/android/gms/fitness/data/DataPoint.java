// Stand-in for the fitness API's DataPoint; a time interval and one value per field.
package com.google.android.gms.fitness.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {

    /** The data source. */
    public final DataSource dataSource;

    private long startMillis;
    private long endMillis;
    private final Map<Field, Value> values = new LinkedHashMap<>();

    private DataPoint(DataSource source) {
        this.dataSource = source;
    }

    /** Creates a point of the source. */
    public static DataPoint create(DataSource source) {
        return new DataPoint(source);
    }

    /** Sets the time interval. */
    public DataPoint setTimeInterval(long start, long end, TimeUnit unit) {
        startMillis = unit.toMillis(start);
        endMillis = unit.toMillis(end);
        return this;
    }

    /** Returns the value of the field (created empty on first use). */
    public Value getValue(Field field) {
        Value value = values.get(field);
        if (value == null) {
            value = new Value();
            values.put(field, value);
        }
        return value;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }
}
