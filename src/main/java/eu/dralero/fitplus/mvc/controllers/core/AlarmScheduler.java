package eu.dralero.fitplus.mvc.controllers.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.controllers.services.alarm.AlarmService;

/**
 * One alarm at a time starts AlarmService; scheduling again replaces the pending one.
 */
public final class AlarmScheduler {

    /**
     * Delay last asked for, reused when the alarm schedules its successor.
     */
    public static long delay = 30 * 60 * 1000L;

    public static void scheduleAlarm(long delayMillis) {
        delay = delayMillis;
        Context context = AppContext.getApplicationContext();
        PendingIntent operation = PendingIntent.getService(context, 0,
                new Intent(context, AlarmService.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delayMillis, operation);
    }
}
