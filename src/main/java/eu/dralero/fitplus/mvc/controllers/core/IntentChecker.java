package eu.dralero.fitplus.mvc.controllers.core;

import android.content.Context;
import android.content.Intent;

import eu.dralero.fitplus.mvc.app.AppContext;

/**
 * Sends and recognizes the app's own broadcasts. Kind 1 tells the overview that a refresh moved
 * on, kind 2 that the report processing state changed, kind 3 that a setting or the profile
 * changed (overview and user page). REFRESH_DETAILS carries what changed.
 */
public final class IntentChecker {

    public static final String ACTION = "eu.dralero.fitplus.APP_EVENT";
    static final String EXTRA_KIND = "EVENT_KIND";

    public static boolean matches(Intent intent, int kind) {
        return ACTION.equals(intent.getAction()) && intent.getIntExtra(EXTRA_KIND, -1) == kind;
    }

    /**
     * Refresh progress: 1 the summary, 2 the details, 3 or 4 both.
     */
    public static void setState(int detail) {
        send(1, detail);
    }

    /**
     * A setting (4) or the profile (5) changed, or the profile could not be sent (6).
     */
    public static void notifyChange(int detail) {
        send(3, detail);
    }

    public static void setBusy(boolean busy) {
        AppContext.processing = busy;
        send(2, -1);
    }

    static void send(int kind, int detail) {
        Context context = AppContext.getApplicationContext();
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_KIND, kind);
        intent.putExtra("REFRESH_DETAILS", detail);
        context.sendBroadcast(intent);
    }
}
