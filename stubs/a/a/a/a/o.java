// Stand-in for the crash-reporting kit's Kit (obfuscated name); does nothing.
package a.a.a.a;

public abstract class o {
}
