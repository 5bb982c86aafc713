// Stand-in for the crash-reporting kit's IdManager (obfuscated name); does nothing.
package a.a.a.a.a.b;

import android.content.Context;

import java.util.Collection;

public class y {

    public y(Context context, String appIdentifier, String appInstallIdentifier,
            Collection<?> kits) {
    }
}
