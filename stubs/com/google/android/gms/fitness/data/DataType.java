// Stand-in for the fitness API's DataType; a name and its fields.
package com.google.android.gms.fitness.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DataType {

    /** Height. */
    public static final DataType TYPE_HEIGHT =
            new DataType("com.google.height", Field.FIELD_HEIGHT);
    /** Weight. */
    public static final DataType TYPE_WEIGHT =
            new DataType("com.google.weight", Field.FIELD_WEIGHT);
    public static final DataType TYPE_STEP_COUNT_DELTA =
            new DataType("com.google.step_count.delta", Field.FIELD_STEPS);
    public static final DataType TYPE_DISTANCE_DELTA =
            new DataType("com.google.distance.delta", Field.FIELD_DISTANCE);
    public static final DataType TYPE_CALORIES_EXPENDED =
            new DataType("com.google.calories.expended", Field.FIELD_CALORIES);
    /** A stretch of time in one activity (start and end of the point, Field.FIELD_ACTIVITY). */
    public static final DataType TYPE_ACTIVITY_SEGMENT =
            new DataType("com.google.activity.segment", Field.FIELD_ACTIVITY);
    public static final DataType AGGREGATE_STEP_COUNT_DELTA =
            new DataType("com.google.step_count.delta.aggregate", Field.FIELD_STEPS);
    public static final DataType AGGREGATE_DISTANCE_DELTA =
            new DataType("com.google.distance.delta.aggregate", Field.FIELD_DISTANCE);
    public static final DataType AGGREGATE_CALORIES_EXPENDED =
            new DataType("com.google.calories.expended.aggregate", Field.FIELD_CALORIES);
    public static final DataType AGGREGATE_ACTIVITY_SUMMARY =
            new DataType("com.google.activity.summary", Field.FIELD_ACTIVITY, Field.FIELD_DURATION,
                    Field.FIELD_NUM_SEGMENTS);

    /** The type's fields. */
    public final List<Field> fields;

    private final String name;

    private DataType(String name, Field... fields) {
        this.name = name;
        this.fields = Collections.unmodifiableList(Arrays.asList(fields));
    }

    @Override
    public String toString() {
        // Returns only the bare type name, whereas the library's DataType.toString wraps the name
        // and its field list in a DataType{...} form.
        return name;
    }
}
