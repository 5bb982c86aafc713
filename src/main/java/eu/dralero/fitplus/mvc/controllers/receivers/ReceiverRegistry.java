/*
 * Keeps the app's run-time broadcast receivers in two static fields and registers them on the
 * application context, so they outlive any single activity. initAll registers a receiver for
 * screen on and screen off; register swaps in a receiver bound to the given MainActivity for the
 * app's own action, and unregister removes it.
 */
package eu.dralero.fitplus.mvc.controllers.receivers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import eu.dralero.fitplus.MainActivity;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.controllers.core.IntentChecker;
import eu.dralero.fitplus.mvc.controllers.receivers.activity.MainActivityReceiver;
import eu.dralero.fitplus.mvc.controllers.receivers.application.ScreenStateReceiver;

/**
 * Receivers registered at run time: the screen state for the whole app, the app's broadcasts
 * while MainActivity runs.
 */
public final class ReceiverRegistry {

    static ScreenStateReceiver screenStateReceiver = null;
    static MainActivityReceiver activityReceiver = null;

    public static void initAll() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        screenStateReceiver = new ScreenStateReceiver();
        AppContext.getApplicationContext().registerReceiver(screenStateReceiver, filter);
    }

    public static void register(MainActivity activity) {
        // Unregistering first keeps at most one activity receiver registered when register runs
        // again, for instance after the activity is recreated.
        unregister();
        activityReceiver = new MainActivityReceiver(activity);
        AppContext.getApplicationContext().registerReceiver(activityReceiver, new IntentFilter(IntentChecker.ACTION));
    }

    public static void unregister() {
        if (activityReceiver != null) {
            Context context = AppContext.getApplicationContext();
            context.unregisterReceiver(activityReceiver);
            // Clearing the field makes any further unregister call do nothing until register runs
            // again.
            activityReceiver = null;
        }
    }
}
