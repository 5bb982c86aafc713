// Stand-in for the Crashlytics kit; does nothing.
package com.crashlytics.android;

public class Crashlytics extends io.fabric.sdk.android.Kit {

    public Crashlytics() {
    }
}
