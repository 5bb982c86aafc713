package eu.dralero.fitplus;

import a.a.a.a.a.b.y;
import a.a.a.a.a.c.w;
import a.a.a.a.e;
import a.a.a.a.f;
import a.a.a.a.i;
import a.a.a.a.k;
import a.a.a.a.o;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.crashlytics.android.Crashlytics;

import eu.dralero.fitplus.mvc.controllers.core.AppInitializer;
import eu.dralero.fitplus.mvc.controllers.receivers.ReceiverRegistry;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.prefs.PrefsRegistry;
import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;
import eu.dralero.util.logconfig.LogConfig;

import java.util.Arrays;
import java.util.Map;

/**
 * This class starts up as the first thing in the application creation:
 * - Logging and debugging facility is initialized
 */
public class ThisApplication extends Application {

    @Override
    public void onCreate() {
        // Both flags are static, so a repeated call skips all setup. If a step throws,
        // initializing stays true and later calls skip setup too.
        super.onCreate();
        // Only initialize on first creation (not on each activity creation)
        if (!AppContext.initialized && !AppContext.initializing) {
            // We are now initializing the application, flag it to prevent
            // a second initialization
            AppContext.initializing = true;
            // Initialize logging
            LogConfig.disable();
            LogConfig.setTag("FITPLUS");
            LogConfig.enableBuffer();
            // Initialize crashlytics
            Context context = this.getApplicationContext();
            i builder = new i(context);
            o[] kits = {new Crashlytics()};
            // Kits may be assigned only once; the builder is fresh here, and the check at 383
            // cannot fail because kits was just set.
            if (builder.b != null) {
                throw new IllegalStateException("Kits already set.");
            }
            builder.b = kits;
            builder.f = true;
            if (builder.b == null) {
                throw new IllegalStateException("Kits must not be null.");
            }
            // Only fields still unset get defaults, so anything assigned earlier on the builder is
            // kept.
            if (builder.c == null) {
                builder.c = w.a();
            }
            if (builder.d == null) {
                builder.d = new Handler(Looper.getMainLooper());
            }
            if (builder.e == null) {
                // The flag was set to true just above, so the no-argument constructor is always
                // used here.
                if (builder.f) {
                    builder.e = new e();
                } else {
                    builder.e = new e((byte) 0);
                }
            }

            if (builder.h == null) {
                // Defaults to this application's package name.
                builder.h = builder.a.getPackageName();
            }

            if (builder.i == null) {
                builder.i = k.d;
            }

            Map container = f.a(Arrays.asList(builder.b));
            y idManager = new y(builder.a, builder.h, builder.g, container.values());
            f.a(new f(builder.a, container, builder.c, builder.d, builder.e, builder.f, builder.i, idManager));
            // With Crashlytics in place, can now initialize the application context
            AppContext.init(this);
            // Initialize preferences
            PreferenceRegistry.loadAll();
            PrefsRegistry.refreshAll();
            getApplicationContext();
            PreferenceRegistry.generalPreferences.load();
            // Initialize other global managers
            AppInitializer.initialize();
            // Initialize other receivers
            ReceiverRegistry.initAll();
            // Mark the initialization as complete so it is not
            // run again every time an activity is launched
            AppContext.initialized = true;
            // We finally initialized
            AppContext.initializing = false;
        }
    }
}
