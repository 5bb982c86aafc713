// Stand-in for the fitness API's Field; a named int or float field.
package com.google.android.gms.fitness.data;

public final class Field {

    public static final int FORMAT_INT32 = 1;
    public static final int FORMAT_FLOAT = 2;

    /** Activity code. */
    public static final Field FIELD_ACTIVITY = new Field("activity", FORMAT_INT32);
    /** Duration in milliseconds. */
    public static final Field FIELD_DURATION = new Field("duration", FORMAT_INT32);
    /** Height in metres. */
    public static final Field FIELD_HEIGHT = new Field("height", FORMAT_FLOAT);
    /** Weight in kilograms. */
    public static final Field FIELD_WEIGHT = new Field("weight", FORMAT_FLOAT);
    public static final Field FIELD_STEPS = new Field("steps", FORMAT_INT32);
    /** Distance in metres. */
    public static final Field FIELD_DISTANCE = new Field("distance", FORMAT_FLOAT);
    /** Energy in kilocalories. */
    public static final Field FIELD_CALORIES = new Field("calories", FORMAT_FLOAT);
    public static final Field FIELD_NUM_SEGMENTS = new Field("num_segments", FORMAT_INT32);

    /** The field's name. */
    public final String name;

    private final int format;

    private Field(String name, int format) {
        this.name = name;
        this.format = format;
    }

    public int getFormat() {
        return format;
    }
}
