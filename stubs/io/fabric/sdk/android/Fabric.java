// Stand-in for the crash-reporting kit's Fabric and Fabric.Builder; starts nothing.
package io.fabric.sdk.android;

import android.content.Context;
import android.os.Handler;

import io.fabric.sdk.android.services.common.IdManager;
import io.fabric.sdk.android.services.concurrency.PriorityThreadPoolExecutor;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Fabric {

    private static Fabric instance;

    public Fabric(Context context, Map<?, ?> kits, PriorityThreadPoolExecutor executor,
            Handler handler, DefaultLogger logger, boolean debuggable,
            InitializationCallback callback, IdManager idManager) {
    }

    /** Kits by class. */
    public static Map<Class<?>, Kit> getKitMap(Collection<? extends Kit> kits) {
        Map<Class<?>, Kit> map = new LinkedHashMap<>();
        for (Kit kit : kits) {
            map.put(kit.getClass(), kit);
        }
        return map;
    }

    /** Sets the instance. */
    public static Fabric with(Fabric fabric) {
        // Only stores the given instance, replacing any earlier one, and starts no kits; the
        // library's Fabric.with keeps the first instance and initializes its kits.
        instance = fabric;
        return fabric;
    }

    /** Holds the settings. */
    public static class Builder {

        public final Context context;
        public Kit[] kits;
        public PriorityThreadPoolExecutor threadPoolExecutor;
        public Handler handler;
        public DefaultLogger logger;
        public boolean debuggable;
        public String appInstallIdentifier;
        public String appIdentifier;
        public InitializationCallback initializationCallback;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
