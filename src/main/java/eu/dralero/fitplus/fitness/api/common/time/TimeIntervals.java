package eu.dralero.fitplus.fitness.api.common.time;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import eu.dralero.b.a.date.DateUtils;

/**
 * Intervals of whole calendar hours and days, in the device time zone. The end is the last
 * millisecond of the hour or day.
 */
public final class TimeIntervals {

    // [start of the hour holding time, its last millisecond]
    public static TimeInterval hourOf(long time) {
        Calendar calendar = new GregorianCalendar(TimeZone.getDefault());
        calendar.setTimeInMillis(time);
        DateUtils.toHourStart(calendar);
        long start = calendar.getTimeInMillis();
        DateUtils.toHourEnd(calendar);
        return new TimeInterval(start, calendar.getTimeInMillis());
    }

    // [start of the day holding time, its last millisecond]
    public static TimeInterval dayOf(long time) {
        Calendar calendar = new GregorianCalendar(TimeZone.getDefault());
        calendar.setTimeInMillis(time);
        DateUtils.toDayStart(calendar);
        long start = calendar.getTimeInMillis();
        DateUtils.toDayEnd(calendar);
        return new TimeInterval(start, calendar.getTimeInMillis());
    }

    // the whole current day
    public static TimeInterval today() {
        return dayOf(DateUtils.getCurrentTimeMillis());
    }
}
