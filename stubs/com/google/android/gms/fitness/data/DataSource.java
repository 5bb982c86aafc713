// Stand-in for the fitness API's DataSource (built by data.a_2, never named by the project).
package com.google.android.gms.fitness.data;

public final class DataSource {

    /** The data type. */
    public final DataType b;

    public DataSource(DataType dataType) {
        this.b = dataType;
    }
}
