// Stand-in for the fitness API's DataSource.Builder (obfuscated name).
package com.google.android.gms.fitness.data;

import android.content.Context;

public final class a_2 {

    /** Data type. */
    public DataType a;

    /** Source type (0 raw); not kept. */
    public int b;

    public a_2() {
    }

    /** Sets the application; not kept. */
    public a_2 a(Context context) {
        return this;
    }

    /** Builds the source. */
    public DataSource a() {
        if (a == null) {
            throw new IllegalStateException("Must set data type");
        }
        return new DataSource(a);
    }
}
