package eu.dralero.fitplus.fitness;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import eu.dralero.b.a.modulo.IntMath;
import eu.dralero.fitplus.fitness.api.common.time.TimeInterval;
import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;

/**
 * Date helpers that follow the app settings (first day of the week, 12/24 h clock). Periods of
 * analysis: 1 today, 2 this week, 3 this month.
 */
public final class DateUtils {

    /**
     * Milliseconds from the start of the period holding endTime up to endTime.
     */
    public static long periodLength(long endTime, int period) {
        return endTime - periodStart(endTime, period).getTimeInMillis();
    }

    /**
     * Full length of the current day, week or month (the month's actual number of days).
     */
    public static long periodLength(int period) {
        Calendar calendar = periodStart(eu.dralero.b.a.date.DateUtils.getCurrentTimeMillis(), period);
        long start = calendar.getTimeInMillis();
        if (period == 2) {
            calendar.add(Calendar.DAY_OF_MONTH, 7);
        } else if (period == 3) {
            calendar.add(Calendar.MONTH, 1);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis() - start;
    }

    /**
     * This month up to endTime: [first millisecond of the month, endTime].
     */
    public static TimeInterval dayInterval(long endTime) {
        return new TimeInterval(periodStart(endTime, 3).getTimeInMillis(), endTime);
    }

    /**
     * The current periods holding time: from the start of its week or of its month, whichever
     * comes first, to the end of its day. HistoryLoader refreshes today, this week and this month
     * from the read of this range.
     */
    public static TimeInterval getDayRange(long time) {
        long start = Math.min(periodStart(time, 2).getTimeInMillis(), periodStart(time, 3).getTimeInMillis());
        Calendar calendar = periodStart(time, 1);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new TimeInterval(start, calendar.getTimeInMillis() - 1);
    }

    /**
     * Day of the week from 1 (the configured first day) to 7, like
     * WeeklyActivityModel.getDayStartMillis numbers them.
     */
    public static int dayOfWeek(long time) {
        int calendarDay = eu.dralero.b.a.date.DateUtils.getDayOfWeek(time);
        return IntMath.mod(calendarDay - firstDayOfWeek(), 7) + 1;
    }

    /**
     * Time of day, on a 12 or 24 hour clock as set in the general preferences.
     */
    public static String formatTime(long time) {
        Calendar calendar = new GregorianCalendar(TimeZone.getDefault());
        calendar.setTimeInMillis(time);
        return eu.dralero.b.a.date.DateUtils.formatTime(calendar, 2,
                PreferenceRegistry.generalPreferences.timeFormat);
    }

    // calendar at the first millisecond of period 1 (day), 2 (week) or 3 (month) holding time
    private static Calendar periodStart(long time, int period) {
        Calendar calendar = new GregorianCalendar(TimeZone.getDefault());
        calendar.setTimeInMillis(time);
        eu.dralero.b.a.date.DateUtils.toDayStart(calendar);
        if (period == 2) {
            // back to the configured first day of the week
            int daysBack = IntMath.mod(calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek(), 7);
            calendar.add(Calendar.DAY_OF_MONTH, -daysBack);
        } else if (period == 3) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar;
    }

    // Calendar.DAY_OF_WEEK of the first day of the week, read as BucketAggregator and
    // WeeklyActivityModel read it, so the three agree
    private static int firstDayOfWeek() {
        return PreferenceRegistry.generalPreferences.firstDayOfWeek;
    }
}
