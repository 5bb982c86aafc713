// Stand-in for the fitness API's Fitness entry point (obfuscated name); p is the history service
// over an in-memory store.
package com.google.android.gms.fitness;

public final class c {

    /** The history service. */
    public static final HistoryApi p = new HistoryApi();

    private c() {
    }

    /** Empties the history store. */
    public static void reset() {
        HistoryApi.clear();
    }
}
