package eu.dralero.b.a.date;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import eu.dralero.resources.ResourceIds;

/**
 * Date and time helpers, in the device time zone.
 */
public final class DateUtils {

    /**
     * Value of timeFormat for a 12 hour clock (AM/PM).
     */
    public static final int TIME_FORMAT_12H = 1;
    /**
     * Value of timeFormat for a 24 hour clock (the preference default).
     */
    public static final int TIME_FORMAT_24H = 2;

    private static final long MINUTE = 60000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    // moves the calendar to the first millisecond of its hour
    public static void toHourStart(Calendar calendar) {
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    // moves the calendar to the last millisecond of its hour
    public static void toHourEnd(Calendar calendar) {
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
    }

    // moves the calendar to 00:00:00.000 of its day
    public static void toDayStart(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        toHourStart(calendar);
    }

    // moves the calendar to 23:59:59.999 of its day
    public static void toDayEnd(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        toHourEnd(calendar);
    }

    public static long getStartOfDay(long time) {
        Calendar calendar = calendarAt(time);
        toDayStart(calendar);
        return calendar.getTimeInMillis();
    }

    public static long todayStart() {
        return getStartOfDay(getCurrentTimeMillis());
    }

    // Calendar.DAY_OF_MONTH, 1 to 31
    public static int getDayOfMonth(long time) {
        return calendarAt(time).get(Calendar.DAY_OF_MONTH);
    }

    // Calendar.DAY_OF_WEEK, 1 (Sunday) to 7 (Saturday)
    public static int getDayOfWeek(long time) {
        return calendarAt(time).get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Full years from the given birth date to now, 0 for a date in the future.
     */
    public static int getYearsBetween(long birthMillis) {
        Calendar birth = calendarAt(birthMillis);
        Calendar now = calendarAt(getCurrentTimeMillis());
        int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // one year less while this year's birthday is still to come
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            years--;
        }
        return Math.max(0, years);
    }

    /**
     * A readable duration such as "2 d 3 h 15 min", one unit per line when multiLine. Zero gives
     * the text of zeroTextResId, and anything under one minute gives "&lt; 1 min".
     */
    public static String formatDuration(long durationMillis, Context context, int zeroTextResId, boolean multiLine) {
        if (durationMillis <= 0) {
            return context.getString(zeroTextResId);
        }
        if (durationMillis < MINUTE) {
            return context.getString(ResourceIds.inf_to_1_min);
        }
        long days = durationMillis / DAY;
        long hours = (durationMillis % DAY) / HOUR;
        long minutes = (durationMillis % HOUR) / MINUTE;
        String separator = multiLine ? "\n" : " ";
        StringBuilder sb = new StringBuilder();
        appendUnit(sb, days, context.getString(ResourceIds.day_little), separator);
        appendUnit(sb, hours, context.getString(ResourceIds.hour_little), separator);
        appendUnit(sb, minutes, context.getString(ResourceIds.minute_little), separator);
        return sb.toString();
    }

    // appends "value unit", skipping zero values
    private static void appendUnit(StringBuilder sb, long value, String unit, String separator) {
        if (value == 0) return;
        if (sb.length() > 0) sb.append(separator);
        sb.append(value).append(' ').append(unit);
    }

    /**
     * Time of day of the calendar. Style 1 gives the hour only (a chart label such as "14" or
     * "2 PM"), any other style hours and minutes. timeFormat is TIME_FORMAT_12H or
     * TIME_FORMAT_24H; any other value follows the locale.
     */
    public static String formatTime(Calendar calendar, int style, int timeFormat) {
        String pattern;
        if (timeFormat == TIME_FORMAT_12H) {
            pattern = (style == 1) ? "h a" : "h:mm a";
        } else if (timeFormat == TIME_FORMAT_24H) {
            pattern = (style == 1) ? "HH" : "HH:mm";
        } else {
            DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT);
            format.setTimeZone(calendar.getTimeZone());
            return format.format(calendar.getTime());
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    /**
     * Medium date in the device locale, e.g. "Mar 4, 2016".
     */
    public static String formatDate(long time, Context context) {
        DateFormat format = android.text.format.DateFormat.getMediumDateFormat(context);
        return format.format(new Date(time));
    }

    private static Calendar calendarAt(long time) {
        Calendar calendar = new GregorianCalendar(TimeZone.getDefault());
        calendar.setTimeInMillis(time);
        return calendar;
    }
}
