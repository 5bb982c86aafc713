// Stand-in for the crash-reporting kit's InitializationCallback; does nothing.
package io.fabric.sdk.android;

public class InitializationCallback {

    /** The empty callback. */
    public static final InitializationCallback EMPTY = new InitializationCallback();
}
