/*
 * Holds process-wide app state in static fields: the application and current activity, the
 * navigation and view choices, status flags and an optional custom start time. init must run
 * before the resource helpers, because each of them reaches resources through the stored
 * application.
 */
package eu.dralero.fitplus.mvc.app;

import android.content.Context;
import android.content.res.Resources;

import eu.dralero.fitplus.MainActivity;
import eu.dralero.fitplus.R;
import eu.dralero.fitplus.ThisApplication;

public final class AppContext {

    public static ThisApplication application = null;
    public static MainActivity activity = null;
    public static int lifecycleState = 6;
    public static int navigationItem = R.id.navigation_item_overview;
    // 1 or 2, switched by toggleViewMode()
    public static int viewMode = 1;

    public static boolean active = false;
    public static boolean refreshing = false;
    public static boolean syncing = false;
    public static boolean updating = false;
    public static boolean pendingReport = false;
    public static boolean animated = true;
    public static boolean screenOn = true;
    public static boolean processing = false;
    public static boolean initialized = false;
    public static boolean initializing = false;

    public static String zeroDataText = null;

    // -1 when no custom start time is set
    public static long customStartTime = -1L;

    public static void init(ThisApplication app) {
        application = app;
        // zeroDataText can only be read here, after application is set, because getString goes
        // through application.
        zeroDataText = getString(R.string.zero_data);
    }

    public static String getString(int resId) {
        return application.getApplicationContext().getString(resId);
    }

    public static int getColor(int colorResId) {
        return application.getResources().getColor(colorResId);
    }

    public static Context getApplicationContext() {
        return application.getApplicationContext();
    }

    /**
     * Prefers the current activity when one is set and otherwise falls back to the application
     * context.
     */
    public static Context getActivityOrAppContext() {
        return (activity != null) ? activity : application.getApplicationContext();
    }

    public static Resources getResources() {
        return application.getApplicationContext().getResources();
    }

    /**
     * 1 becomes 2 and every other value becomes 1, so repeated calls alternate between the two
     * modes.
     */
    public static void toggleViewMode() {
        if (viewMode == 1)
           viewMode = 2;
        else
            viewMode = 1;
    }
}
