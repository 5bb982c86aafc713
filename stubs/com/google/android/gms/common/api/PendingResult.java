// Stand-in for the play services' PendingResult (the type returned by the history calls, never
// named by the project); the result is ready at once.
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public class PendingResult<R> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    /** Waits for the result (it is already there). */
    public R await(long time, TimeUnit unit) {
        return result;
    }
}
