// Stand-in for the crash-reporting kit's InitializationCallback (obfuscated name); does nothing.
package a.a.a.a;

public class k {

    /** The empty callback. */
    public static final k d = new k();
}
