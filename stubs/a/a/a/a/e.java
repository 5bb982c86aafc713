// Stand-in for the crash-reporting kit's DefaultLogger (obfuscated name); logs nothing.
package a.a.a.a;

public class e {

    public e() {
    }

    public e(int logLevel) {
    }
}
