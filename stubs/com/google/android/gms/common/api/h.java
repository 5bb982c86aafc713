// Stand-in for the play services' GoogleApiClient (obfuscated name); connects when asked.
package com.google.android.gms.common.api;

import android.content.Context;

public class h {

    private volatile boolean connected;

    public h(Context context) {
    }

    public void connect() {
        connected = true;
    }

    /** True while connected. */
    public boolean d() {
        return connected;
    }
}
