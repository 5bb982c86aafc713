// Stand-in for the play services' GoogleApiClient; connects when asked.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {

    private volatile boolean connected;

    public GoogleApiClient(Context context) {
    }

    public void connect() {
        connected = true;
    }

    /** True while connected. */
    public boolean isConnected() {
        return connected;
    }
}
