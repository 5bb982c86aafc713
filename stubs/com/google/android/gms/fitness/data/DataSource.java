// Stand-in for the fitness API's DataSource and its Builder.
package com.google.android.gms.fitness.data;

import android.content.Context;

public final class DataSource {

    /** The data type. */
    public final DataType dataType;

    public DataSource(DataType dataType) {
        this.dataType = dataType;
    }

    /** Stand-in for DataSource.Builder. */
    public static final class Builder {

        /** Data type. */
        public DataType dataType;

        /** Source type (0 raw); not kept. */
        public int type;

        public Builder() {
        }

        /** Sets the application; not kept. */
        public Builder setAppPackageName(Context context) {
            return this;
        }

        /** Builds the source. */
        public DataSource build() {
            if (dataType == null) {
                throw new IllegalStateException("Must set data type");
            }
            return new DataSource(dataType);
        }
    }
}
