// Stand-in for the fitness API's Value (the type returned by DataPoint.getValue(Field), never
// named by the project); one number, read as int or float.
package com.google.android.gms.fitness.data;

public final class Value {

    private double number;

    Value() {
    }

    /** As int. */
    public int asInt() {
        return (int) number;
    }

    /** As float. */
    public float asFloat() {
        return (float) number;
    }

    /** Sets a float. */
    public void setFloat(float value) {
        number = value;
    }

    public void setInt(int value) {
        number = value;
    }
}
