// Stand-in for the play services' ConnectionResult; never has a resolution.
package com.google.android.gms.common;

import android.app.Activity;

public class ConnectionResult {

    public ConnectionResult() {
    }

    public boolean hasResolution() {
        return false;
    }

    /** Starts the resolution: there is none. */
    public void startResolutionForResult(Activity activity, int requestCode) {
    }
}
