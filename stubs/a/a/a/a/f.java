// Stand-in for the crash-reporting kit's Fabric (obfuscated name); starts nothing.
package a.a.a.a;

import android.content.Context;
import android.os.Handler;

import a.a.a.a.a.b.y;
import a.a.a.a.a.c.w;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class f {

    private static f instance;

    public f(Context context, Map<?, ?> kits, w executor, Handler handler, e logger,
            boolean debuggable, k callback, y idManager) {
    }

    /** Kits by class. */
    public static Map<Class<?>, o> a(Collection<? extends o> kits) {
        Map<Class<?>, o> map = new LinkedHashMap<>();
        for (o kit : kits) {
            map.put(kit.getClass(), kit);
        }
        return map;
    }

    /** Sets the instance. */
    public static f a(f fabric) {
        instance = fabric;
        return fabric;
    }
}
