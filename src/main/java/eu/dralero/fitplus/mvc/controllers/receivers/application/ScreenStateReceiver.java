/*
 * Keeps the shared AppContext.screenOn flag in step with the screen state and reschedules the
 * alarm on each change. After screen off the delay is 20 minutes, and after screen on it is 30
 * minutes; other actions are ignored.
 */
package eu.dralero.fitplus.mvc.controllers.receivers.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.controllers.core.AlarmScheduler;

public final class ScreenStateReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(
            final Context context, final Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            if( AppContext.screenOn ) {
                AppContext.screenOn = false;
            }
            // 20 * 60 * 1000 = 1,200,000 ms; the long literal makes the last multiplication use
            // long arithmetic.
            long delay = 20*60*1000l;//toutes les 20 mins
            AlarmScheduler.scheduleAlarm(delay);
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            if(!AppContext.screenOn ) {
                AppContext.screenOn = true;
            }
            // 30 * 60 * 1000 = 1,800,000 ms.
            long delay = 30*60*1000l;//toutes les 30 mins
            AlarmScheduler.scheduleAlarm(delay);
        }
    }
}
