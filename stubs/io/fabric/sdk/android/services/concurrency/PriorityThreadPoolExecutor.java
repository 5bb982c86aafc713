// Stand-in for the crash-reporting kit's PriorityThreadPoolExecutor; runs nothing.
package io.fabric.sdk.android.services.concurrency;

public class PriorityThreadPoolExecutor {

    /** Creates the executor. */
    public static PriorityThreadPoolExecutor create() {
        return new PriorityThreadPoolExecutor();
    }
}
