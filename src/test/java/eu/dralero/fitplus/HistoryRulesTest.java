/*
 * Checks the rules behind the overview's figures: how BucketAggregator cuts an interval into
 * calendar days and hours, what each aggregation code gives over daily step totals, how
 * WeeklyActivityModel files days, the texts of MetricFormatter and TypicalAnalysis' message.
 */
package eu.dralero.fitplus;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.fitness.result.DataReadResult;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

import eu.dralero.fitplus.fitness.api.common.time.TimeInterval;
import eu.dralero.fitplus.mvc.analysis.range.IntRange;
import eu.dralero.fitplus.mvc.analysis.range.summary.BucketAggregator;
import eu.dralero.fitplus.mvc.analysis.typical.TypicalAnalysis;
import eu.dralero.fitplus.mvc.controllers.fit.FitController;
import eu.dralero.fitplus.mvc.fit.aggregate.format.MetricFormatter;
import eu.dralero.fitplus.mvc.fit.reader.WeeklyActivityModel;

/**
 * The rules the overview's figures rest on: time buckets, aggregation codes, texts, analysis.
 */
public class HistoryRulesTest extends AppTestCase {

    @Test
    public void spansSplitIntoCalendarDaysAndHours() {
        // start is 10:30 three days ago; up to 15:00 yesterday the interval touches three days.
        // The first bucket starts at 10:30, not midnight, and ends 1 ms before the next midnight;
        // the last ends 1 ms before today's midnight, past the interval's 15:00.
        long start = todayStart() - 3 * DAY + 10 * 3600000L + 1800000L;
        BucketAggregator days = new BucketAggregator(new TimeInterval(start, todayStart() - DAY + 15 * 3600000L), TimeUnit.DAYS);
        assertEquals(3, days.buckets.size());
        assertEquals(start, days.getDayStartMillis(0));
        assertEquals(todayStart() - 2 * DAY - 1, days.getDayEndMillis(0));
        assertEquals(todayStart() - 2 * DAY, days.getDayStartMillis(1));
        assertEquals(todayStart() - DAY, days.getDayStartMillis(2));
        assertEquals(todayStart() - 1, days.getDayEndMillis(2));

        // 9000000 ms is 2.5 hours from midnight, so three hour buckets: the second starts at
        // 01:00, the third ends at 02:59:59.999.
        BucketAggregator hours = new BucketAggregator(new TimeInterval(todayStart(), todayStart() + 9000000L), TimeUnit.HOURS);
        assertEquals(3, hours.buckets.size());
        assertEquals(todayStart() + 3600000L, hours.getDayStartMillis(1));
        assertEquals(todayStart() + 3 * 3600000L - 1, hours.getDayEndMillis(2));
        // Two hours from half past ten touch the hours of 10, 11 and 12.
        hours = new BucketAggregator(new TimeInterval(todayStart() + 37800000L, todayStart() + 45000000L), TimeUnit.HOURS);
        assertEquals(3, hours.buckets.size());
        assertEquals(todayStart() + 11 * 3600000L, hours.getDayStartMillis(1));

        // With no bucket there is no active day.
        assertEquals(-1, new BucketAggregator(TimeUnit.DAYS).findFirstActiveDay(22, 1));
        // A zero-length interval gives -1 from findLastActiveDay as well.
        assertEquals(-1, new BucketAggregator(new TimeInterval(start, start), TimeUnit.DAYS).findLastActiveDay(22, 1));
    }

    @Test
    public void aggregationCodesOverDays() {
        // first is midnight three days ago: 300 steps from 01:00 to 02:00 on that day, 100 steps
        // in one minute yesterday, and nothing on the day between.
        long first = todayStart() - 3 * DAY;
        insert(com.google.android.gms.fitness.data.DataType.TYPE_STEP_COUNT_DELTA,
                com.google.android.gms.fitness.data.Field.FIELD_STEPS, first + 3600000L, first + 7200000L, 300);
        insert(com.google.android.gms.fitness.data.DataType.TYPE_STEP_COUNT_DELTA,
                com.google.android.gms.fitness.data.Field.FIELD_STEPS, first + 2 * DAY, first + 2 * DAY + 60000L, 100);
        // The controller is connected before readData; bucket i is filled from result bucket i, so
        // both lists must be in the same day order.
        FitController.connect();
        BucketAggregator days = new BucketAggregator(new TimeInterval(first, todayStart() - 1), TimeUnit.DAYS);
        DataReadResult result = days.readData(22);
        for (int i = 0; i < days.buckets.size(); i++) {
            days.getBucket(i).accumulate(result.buckets.get(i), 22);
        }
        IntRange all = days.getIndexRange();
        // Over daily totals 300, 0 and 100 the expected values read: code 1 sum 400, 2 largest
        // 300, 3 smallest 0, 4 mean 400/3, 5 days with steps 2, 6 smallest active day 100, 7 mean
        // of active days 200.
        assertEquals(400f, days.aggregateRange(22, 1, 1, all), 0f);
        assertEquals(300f, days.aggregateRange(22, 2, 1, all), 0f);
        assertEquals(0f, days.aggregateRange(22, 3, 1, all), 0f);
        assertEquals(400f / 3, days.aggregateRange(22, 4, 1, all), 0.01f);
        assertEquals(2f, days.aggregateRange(22, 5, 1, all), 0f);
        assertEquals(100f, days.aggregateRange(22, 6, 1, all), 0f);
        assertEquals(200f, days.aggregateRange(22, 7, 1, all), 0f);

        // The week-day model files each day under its week day, ends of the week included.
        WeeklyActivityModel week = new WeeklyActivityModel();
        // Yesterday's 100 steps go in slot 6, the last week day, and slot 6 is found as the first
        // active one.
        week.dailyModels[6].append(days.getBucket(2));
        assertEquals(6, week.findFirstActiveDay(22, 1));
        week = new WeeklyActivityModel();
        week.dailyModels[0].append(days.getBucket(0));
        assertEquals(0, week.findLastActiveDay(22, 1));
        // Slot 0 now holds 300 and slot 1 holds 100, which gives sum 400, largest 300 and two
        // active slots.
        week.dailyModels[1].append(days.getBucket(2));
        assertEquals(400f, week.computeValue(22, 1, 1, 1, new IntRange(0, 6)), 0f);
        assertEquals(300f, week.computeValue(22, 2, 1, 1, new IntRange(0, 6)), 0f);
        assertEquals(2f, week.computeValue(22, 5, 1, 1, new IntRange(0, 6)), 0f);
        // A sum over the week days of each day's average: (300 + 0) / 2 + 100.
        week.dailyModels[0].append(days.getBucket(1));
        assertEquals(250f, week.computeValue(22, 1, 4, 1, new IntRange(0, 6)), 0f);
    }

    @Test
    public void figuresAsText() {
        // 3723000 ms is 62 min 3 s and shows as "1 h 2 min", seconds dropped; under a minute reads
        // "< 1 min", zero "No data".
        assertEquals("1 h 2 min", MetricFormatter.formatMetric(3723000f, 21));
        assertEquals("< 1 min", MetricFormatter.formatMetric(30000f, 21));
        assertEquals("No data", MetricFormatter.formatMetric(0f, 21));
        assertEquals("1 step", MetricFormatter.formatMetric(1f, 22));
        assertEquals("1200 steps", MetricFormatter.formatMetric(1200f, 22));
        assertEquals("No step", MetricFormatter.formatMetric(0f, 22));
        assertEquals("999 m", MetricFormatter.formatMetric(999f, 27));
        // 2345 m shows its 345 m as 300 m, while at 12345 m only whole kilometres remain; 87.4
        // kcal shows as 87.
        assertEquals("2 km 300 m", MetricFormatter.formatMetric(2345f, 27));
        assertEquals("12 km", MetricFormatter.formatMetric(12345f, 27));
        assertEquals("87 kcal", MetricFormatter.formatMetric(87.4f, 23));
    }

    @Test
    public void analysisNeedsRecords() {
        assertEquals("Not enough activities yet.", TypicalAnalysis.describe(1));
    }
}
