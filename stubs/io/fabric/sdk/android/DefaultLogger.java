// Stand-in for the crash-reporting kit's DefaultLogger; logs nothing.
package io.fabric.sdk.android;

public class DefaultLogger {

    public DefaultLogger() {
    }

    public DefaultLogger(int logLevel) {
    }
}
