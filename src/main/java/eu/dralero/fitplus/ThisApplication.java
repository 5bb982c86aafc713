package eu.dralero.fitplus;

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

import io.fabric.sdk.android.DefaultLogger;
import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.InitializationCallback;
import io.fabric.sdk.android.Kit;
import io.fabric.sdk.android.services.common.IdManager;
import io.fabric.sdk.android.services.concurrency.PriorityThreadPoolExecutor;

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
            Fabric.Builder builder = new Fabric.Builder(context);
            Kit[] kits = {new Crashlytics()};
            // Kits may be assigned only once; the builder is fresh here, and the null check below
            // cannot fail because kits was just set.
            if (builder.kits != null) {
                throw new IllegalStateException("Kits already set.");
            }
            builder.kits = kits;
            builder.debuggable = true;
            if (builder.kits == null) {
                throw new IllegalStateException("Kits must not be null.");
            }
            // Only fields still unset get defaults, so anything assigned earlier on the builder is
            // kept.
            if (builder.threadPoolExecutor == null) {
                builder.threadPoolExecutor = PriorityThreadPoolExecutor.create();
            }
            if (builder.handler == null) {
                builder.handler = new Handler(Looper.getMainLooper());
            }
            if (builder.logger == null) {
                // The flag was set to true just above, so the no-argument constructor is always
                // used here.
                if (builder.debuggable) {
                    builder.logger = new DefaultLogger();
                } else {
                    builder.logger = new DefaultLogger(0);
                }
            }

            if (builder.appIdentifier == null) {
                // Defaults to this application's package name.
                builder.appIdentifier = builder.context.getPackageName();
            }

            if (builder.initializationCallback == null) {
                builder.initializationCallback = InitializationCallback.EMPTY;
            }

            Map container = Fabric.getKitMap(Arrays.asList(builder.kits));
            IdManager idManager = new IdManager(builder.context, builder.appIdentifier,
                    builder.appInstallIdentifier, container.values());
            Fabric.with(new Fabric(builder.context, container, builder.threadPoolExecutor,
                    builder.handler, builder.logger, builder.debuggable,
                    builder.initializationCallback, idManager));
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
