// Stand-in for the crash-reporting kit's Kit; does nothing.
package io.fabric.sdk.android;

public abstract class Kit {
}
