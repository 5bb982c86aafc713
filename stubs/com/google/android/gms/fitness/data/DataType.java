// Stand-in for the fitness API's DataType; a name and its fields (obfuscated constant names as
// the project uses them, readable ones for the rest).
package com.google.android.gms.fitness.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DataType {

    /** Height. */
    public static final DataType w = new DataType("com.google.height", Field.o);
    /** Weight. */
    public static final DataType x = new DataType("com.google.weight", Field.p);
    public static final DataType TYPE_STEP_COUNT_DELTA =
            new DataType("com.google.step_count.delta", Field.STEPS);
    public static final DataType TYPE_DISTANCE_DELTA =
            new DataType("com.google.distance.delta", Field.DISTANCE);
    public static final DataType TYPE_CALORIES_EXPENDED =
            new DataType("com.google.calories.expended", Field.CALORIES);
    /** A stretch of time spent in one activity (start and end of the point, Field.a). */
    public static final DataType TYPE_ACTIVITY_SEGMENT =
            new DataType("com.google.activity.segment", Field.a);
    public static final DataType AGGREGATE_STEP_COUNT_DELTA =
            new DataType("com.google.step_count.delta.aggregate", Field.STEPS);
    public static final DataType AGGREGATE_DISTANCE_DELTA =
            new DataType("com.google.distance.delta.aggregate", Field.DISTANCE);
    public static final DataType AGGREGATE_CALORIES_EXPENDED =
            new DataType("com.google.calories.expended.aggregate", Field.CALORIES);
    public static final DataType AGGREGATE_ACTIVITY_SUMMARY =
            new DataType("com.google.activity.summary", Field.a, Field.e, Field.NUM_SEGMENTS);

    /** The type's fields. */
    public final List<Field> X;

    private final String name;

    private DataType(String name, Field... fields) {
        this.name = name;
        this.X = Collections.unmodifiableList(Arrays.asList(fields));
    }

    @Override
    public String toString() {
        return name;
    }
}
