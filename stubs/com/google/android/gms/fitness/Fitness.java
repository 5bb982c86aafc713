// Stand-in for the fitness API's Fitness entry point; HistoryApi is the history service over an
// in-memory store.
package com.google.android.gms.fitness;

public final class Fitness {

    /** The history service. */
    public static final HistoryApi HistoryApi = new HistoryApi();

    private Fitness() {
    }

    /** Empties the history store. */
    public static void reset() {
        HistoryApi.clear();
    }
}
