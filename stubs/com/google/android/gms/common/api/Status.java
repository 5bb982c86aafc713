// Stand-in for the play services' Status; success or failure.
package com.google.android.gms.common.api;

public class Status {

    private final boolean success;

    public Status(boolean success) {
        this.success = success;
    }

    /** True on success. */
    public boolean isSuccess() {
        return success;
    }
}
