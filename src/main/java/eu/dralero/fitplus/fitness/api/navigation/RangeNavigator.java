package eu.dralero.fitplus.fitness.api.navigation;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import eu.dralero.b.a.date.DateUtils;
import eu.dralero.fitplus.fitness.api.common.time.TimeInterval;
import eu.dralero.fitplus.fitness.api.read.DataReader;

/**
 * Searches the first day holding fitness data (activity segments or steps) by bisection on whole
 * days. Each call halves the range; calling it again until start and end lie on the same day gives
 * that first day.
 */
public final class RangeNavigator {

    /**
     * The earlier half of the range that holds data, else the later one. With no data in the range
     * the result is empty (end 0). If a read fails, the result is the last day of the range, so the
     * search stops there.
     */
    public static TimeInterval nextRange(TimeInterval range) {
        long firstDay = DateUtils.getStartOfDay(range.start);
        long lastDay = DateUtils.getStartOfDay(range.end);
        if (firstDay == lastDay) {
            Boolean found = hasData(range);
            if (found == null || found) return range;
            return new TimeInterval();
        }
        // split on a day start, at least one day after the first day and at most on the last day
        long split = DateUtils.getStartOfDay(range.start + range.length() / 2);
        if (split <= firstDay) split = nextDayStart(firstDay);
        TimeInterval earlier = new TimeInterval(range.start, split - 1);
        TimeInterval later = new TimeInterval(split, range.end);

        Boolean found = hasData(earlier);
        if (found == null) return new TimeInterval(lastDay, range.end);
        if (found) return earlier;
        found = hasData(later);
        if (found == null) return new TimeInterval(lastDay, range.end);
        if (found) return later;
        return new TimeInterval();
    }

    // true if activity segments or steps were recorded in the interval, null if a read failed
    private static Boolean hasData(TimeInterval interval) {
        DataReadResult result = DataReader.read(21, interval);
        if (result == null) return null;
        if (holdsPoints(result)) return Boolean.TRUE;
        result = DataReader.read(22, interval);
        if (result == null) return null;
        return holdsPoints(result);
    }

    private static boolean holdsPoints(DataReadResult result) {
        for (Bucket bucket : result.buckets) {
            for (DataSet dataSet : bucket.dataSets) {
                if (!dataSet.dataPoints.isEmpty()) return true;
            }
        }
        return false;
    }

    private static long nextDayStart(long dayStart) {
        Calendar calendar = new GregorianCalendar(TimeZone.getDefault());
        calendar.setTimeInMillis(dayStart);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        DateUtils.toDayStart(calendar);
        return calendar.getTimeInMillis();
    }
}
