// Stand-in for the crash-reporting kit's Fabric.Builder (obfuscated name); holds the settings.
package a.a.a.a;

import android.content.Context;
import android.os.Handler;

import a.a.a.a.a.c.w;

public class i {

    public final Context a;
    public o[] b;
    public w c;
    public Handler d;
    public e e;
    public boolean f;
    public String g;
    public String h;
    public k i;

    public i(Context context) {
        this.a = context;
    }
}
