// Stand-in for the crash-reporting kit's thread-pool executor (obfuscated name); runs nothing.
package a.a.a.a.a.c;

public class w {

    /** Creates the executor. */
    public static w a() {
        return new w();
    }
}
