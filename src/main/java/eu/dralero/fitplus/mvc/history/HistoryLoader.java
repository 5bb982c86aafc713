/*
 * Loads activity history for the charts and keeps it in static aggregates that the query methods
 * read. loadHistory first reads steps and distance totals for three sources. It then builds daily
 * buckets up to the end time, reads codes 21, 27 and 22 for the current period and then for past
 * days, and rolls the days into week and month buckets, saving the activity store after each step.
 * A failed read skips every later read. loadHourlyBuckets reads summary, so it must follow
 * loadHistory.
 */
package eu.dralero.fitplus.mvc.history;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.result.DataReadResult;

import eu.dralero.fitplus.fitness.DateUtils;
import eu.dralero.fitplus.fitness.api.common.time.TimeInterval;
import eu.dralero.fitplus.fitness.api.common.time.TimeIntervals;
import eu.dralero.fitplus.fitness.api.read.DataReader;
import eu.dralero.fitplus.mvc.controllers.core.AppInitializer;
import eu.dralero.fitplus.mvc.controllers.core.IntentChecker;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.analysis.range.IntRange;
import eu.dralero.fitplus.mvc.energy.model.ActivityModel;
import eu.dralero.fitplus.mvc.analysis.range.summary.BucketAggregator;
import eu.dralero.fitplus.mvc.analysis.range.summary.FitSummary;
import eu.dralero.fitplus.mvc.fit.reader.FitBucketReader;
import eu.dralero.fitplus.mvc.fit.reader.WeeklyActivityModel;
import eu.dralero.fitplus.mvc.fit.aggregate.summary.ActivityTotals;
import eu.dralero.fitplus.mvc.prefs.PrefsRegistry;
import eu.dralero.fitplus.mvc.prefs.activity.ActivityStore;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class HistoryLoader {

    /**
     * Daily buckets from the start time to the end time, replaced by each loadHistory call; most
     * query methods below read it.
     */
    public static FitBucketReader summary = null;

    /**
     * Today's hourly buckets, built by loadHourlyBuckets. The week and month aggregators are built
     * by loadHistory and ordered oldest first.
     */
    static BucketAggregator hourlyAggregator = null;
    static BucketAggregator weekAggregator = null;
    static BucketAggregator monthAggregator = null;

    /**
     * Days of summary grouped by day of the week, built by loadHourlyBuckets.
     */
    static WeeklyActivityModel weeklyModel = null;

    /**
     * Steps and distance totals for sources 1, 2 and 3. loadSource replaces them on each load, and
     * they stay null before that.
     */
    static ActivityTotals primaryTotals = null;
    static ActivityTotals secondaryTotals = null;
    static ActivityTotals tertiaryTotals = null;

    /**
     * Returns false once a read fails and skips the reads after it. The period totals at the end
     * are still refreshed and saved either way.
     */
    public static boolean loadHistory(long endTime) {
        // 1 - LOAD THE THREE ACTIVITY SOURCES
        IntentChecker.setState(1);
        // Sources load in the order 1, 2, 3, and a failed source stops the ones after it.
        boolean succeeded = HistoryLoader.loadSource(endTime, 1);
        if (succeeded)
            succeeded = HistoryLoader.loadSource(endTime, 2);
        if (succeeded)
            succeeded = HistoryLoader.loadSource(endTime, 3);

        // 2 - LOAD DAYS FROM START TIME TO END TIME
        if (succeeded) {
            // With no custom start time the summary interval both starts and ends at endTime.
            long startTime = (AppContext.customStartTime == -1L)
                    ? endTime : AppContext.customStartTime;
            TimeInterval summaryInterval = new TimeInterval(startTime, endTime);
            summary = new FitBucketReader(summaryInterval);
            // All loading flags start true and are cleared one by one as the reads below succeed.
            summary.activitiesLoading = true;
            summary.stepsLoading = true;
            summary.distanceLoading = true;
            summary.pastActivitiesLoading = true;
            summary.pastStepsLoading = true;
            summary.pastDistanceLoading = true;
            // An empty summary has nothing to read, so it counts as success and all six loading
            // flags stay true.
            succeeded = true;
            if (summary.buckets.size() != 0) {
                // The current-period reads cover clampStartTime(endTime) up to endTime. A
                // zero-length interval skips them and leaves succeeded true.
                long firstDayStartTime = summary.clampStartTime(endTime);
                TimeInterval firstDayInterval
                        = new TimeInterval(firstDayStartTime, endTime);
                if (firstDayInterval.length() > 0) {
                    // Codes are read in the order 21, 27, 22. After each success the store's three
                    // activities are refreshed for that quantity and saved, and the matching
                    // loading flag is cleared before the next read starts.
                    succeeded = summary.readCurrentWeek(firstDayInterval, 21);
                    if (succeeded) {
                        ActivityStore store = PrefsRegistry.activityStore;
                        store.primaryActivity.refreshTime();
                        store.secondaryActivity.refreshTime();
                        store.tertiaryActivity.refreshTime();
                        store.primaryActivity.refreshCalories();
                        store.secondaryActivity.refreshCalories();
                        store.tertiaryActivity.refreshCalories();
                        store.save();
                        summary.activitiesLoading = false;

                        IntentChecker.setState(2);
                        succeeded = summary.readCurrentWeek(
                                firstDayInterval, 27);
                        if (succeeded) {
                            store = PrefsRegistry.activityStore;
                            store.primaryActivity.refreshDistance();
                            store.secondaryActivity.refreshDistance();
                            store.tertiaryActivity.refreshDistance();
                            store.save();
                            summary.distanceLoading = false;

                            IntentChecker.setState(2);
                            succeeded = summary.readCurrentWeek(firstDayInterval,
                                    22);
                            if (succeeded) {
                                summary.stepsLoading = false;

                                store = PrefsRegistry.activityStore;
                                store.primaryActivity.refreshSteps();
                                store.secondaryActivity.refreshSteps();
                                store.tertiaryActivity.refreshSteps();
                                store.save();

                                IntentChecker.setState(2);
                            }
                        }
                    }
                }
            }
            if (succeeded) {
                // 3 - WEEKS AND MONTHS
                if (summary.buckets.size() != 0) {
                    // Week walk: the first window runs from findWeekStartIndex(max) to max, and
                    // each earlier window is the seven indexes before it. With min 0, max 20 and a
                    // week start of 17, the windows are 17..20, then 10..16, then 3..9. The loop
                    // then stops because maxIndex 2 is below min + 6, so days 0..2 form no week.
                    weekAggregator = new BucketAggregator(TimeUnit.DAYS);
                    IntRange indexRange = summary.getIndexRange();
                    int minIndex = indexRange.min;
                    int maxIndex = indexRange.max;
                    indexRange.min = summary.findWeekStartIndex(maxIndex);
                    // full weeks, from the last day backwards
                    while (maxIndex >= minIndex + 6) {
                        TimeInterval periodInterval = new TimeInterval(
                                summary.getDayStartMillis(indexRange.min),
                                summary.getDayEndMillis(indexRange.max));
                        FitSummary weekTotals = new FitSummary(
                                periodInterval, TimeUnit.DAYS);
                        weekAggregator.append(weekTotals);
                        maxIndex = indexRange.min - 1;
                        indexRange.max = maxIndex;
                        indexRange.min = maxIndex - 6;
                    }
                    // The walk ran backwards; oldest first, the current week is the last index.
                    Collections.reverse(weekAggregator.buckets);

                    // Month walk works the same way. The first window starts at
                    // findStartIndex(max), and each earlier one spans getDaysInMonth of its last
                    // index. The loop goes on while maxIndex - minIndex is at least that month
                    // length.
                    monthAggregator = new BucketAggregator(TimeUnit.DAYS);
                    indexRange = summary.getIndexRange();
                    minIndex = indexRange.min;
                    maxIndex = indexRange.max;
                    indexRange.min = summary.findStartIndex(maxIndex);
                    // full months, from the last day backwards
                    while (maxIndex >= getDaysInMonth(maxIndex) + minIndex) {
                        TimeInterval periodInterval = new TimeInterval(
                                summary.getDayStartMillis(indexRange.min),
                                summary.getDayEndMillis(indexRange.max));
                        FitSummary monthTotals = new FitSummary(
                                periodInterval, TimeUnit.DAYS);
                        monthAggregator.append(monthTotals);
                        maxIndex = indexRange.min - 1;
                        indexRange.max = maxIndex;
                        // With maxIndex 40 in a 31-day month, the next window is 10..40.
                        indexRange.min = maxIndex - getDaysInMonth(maxIndex) + 1;
                    }
                    Collections.reverse(monthAggregator.buckets);
                    // Past days run from the summary's first start up to one millisecond before
                    // the current period's start, so the days read above are not read again.
                    long firstClampedStartTime = HistoryLoader.summary.totalSpan.start;
                    long adjustedEndTime = summary.clampStartTime(endTime) - 1L;
                    TimeInterval updateInterval = new TimeInterval(
                            firstClampedStartTime, adjustedEndTime);

                    // With every day inside the current periods the past read is empty, and the
                    // week, month and stats stores below still run.
                    {
                        // Same order as the current-period reads: 21, then 27, then 22. After each
                        // read the day values are added into the week and month buckets, and then
                        // the store's stats are refreshed and saved.
                        succeeded = summary.readPastDays(updateInterval, 21);
                        if (succeeded) {
                            HistoryLoader.storeWeekBuckets(21);
                            HistoryLoader.storeMonthBuckets(21);
                            PrefsRegistry.activityStore.refreshPeriods();
                            summary.pastActivitiesLoading = false;

                            IntentChecker.setState(2);

                            succeeded = summary.readPastDays(
                                    updateInterval, 27);
                            if (succeeded) {
                                HistoryLoader.storeWeekBuckets(27);
                                HistoryLoader.storeMonthBuckets(27);
                                ActivityStore store = PrefsRegistry.activityStore;
                                store.primaryPeriod.distanceStats.refresh();
                                store.secondaryPeriod.distanceStats.refresh();
                                store.tertiaryPeriod.distanceStats.refresh();
                                store.save();
                                summary.pastDistanceLoading = false;

                                IntentChecker.setState(2);
                                succeeded = summary.readPastDays(
                                        updateInterval, 22);
                                if (succeeded) {
                                    HistoryLoader.storeWeekBuckets(22);
                                    HistoryLoader.storeMonthBuckets(22);
                                    store = PrefsRegistry.activityStore;
                                    store.primaryPeriod.stepsStats.refresh();
                                    store.secondaryPeriod.stepsStats.refresh();
                                    store.tertiaryPeriod.stepsStats.refresh();
                                    store.save();
                                    summary.pastStepsLoading = false;

                                    IntentChecker.setState(2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Period totals
        ActivityStore store = PrefsRegistry.activityStore;
        // Runs whether or not the reads succeeded, so the period totals reflect whatever was
        // loaded.
        store.primaryPeriod.refreshTotals();
        store.secondaryPeriod.refreshTotals();
        store.tertiaryPeriod.refreshTotals();
        store.save();

        // 4 - RETURN
        return succeeded;
    }

    /**
     * Refreshes the store for sources 1, 2 and 3 and its periods, then calls
     * AppInitializer.refresh.
     */
    public static void loadBuckets() {
        PrefsRegistry.activityStore.refresh(1);
        PrefsRegistry.activityStore.refresh(2);
        PrefsRegistry.activityStore.refresh(3);
        PrefsRegistry.activityStore.refreshPeriods();
        AppInitializer.refresh();
    }


    /**
     * Builds today's hourly buckets from three reads, then rebuilds the week-day model from
     * summary. summary is dereferenced, so loadHistory must have built it first.
     */
    public static void loadHourlyBuckets() {
        hourlyAggregator = new BucketAggregator(
                TimeIntervals.today(), TimeUnit.HOURS);
        DataReadResult activitiesResult = hourlyAggregator.readData(21);
        List<Bucket> activityBuckets = activitiesResult.buckets;
        DataReadResult stepsResult = hourlyAggregator.readData(22);
        List<Bucket> stepBuckets = stepsResult.buckets;
        DataReadResult distancesResult = hourlyAggregator.readData(27);
        List<Bucket> distanceBuckets = distancesResult.buckets;
        // Each read result is indexed with the aggregator's own indexes, so every result must hold
        // one bucket per hourly index, in the same order.
        for (int i = hourlyAggregator.indexRange.min; i <= hourlyAggregator.indexRange.max; i++) {
            FitSummary buckets = hourlyAggregator.getBucket(i);
            Bucket activityBucket = activityBuckets.get(i);
            buckets.addActivities(activityBucket);
            Bucket stepBucket = stepBuckets.get(i);
            buckets.addSteps(stepBucket);
            Bucket distanceBucket = distanceBuckets.get(i);
            buckets.addDistance(distanceBucket);
        }
        // Week model, each day filed under its day of the week
        weeklyModel = new WeeklyActivityModel();
        IntRange indexRange = summary.getIndexRange();
        // Days from min up to but not including max are filed. DateUtils.dayOfWeek is treated as
        // 1-based, so a value of 1 goes to dailyModels[0]. enabled turns true only when at least
        // one day is filed.
        for (int i = indexRange.min; i < indexRange.max; i++) {
            FitSummary day = summary.getBucket(i);
            weeklyModel.enabled = true;
            int weekDay = DateUtils.dayOfWeek(day.getStartTime()) - 1;
            weeklyModel.dailyModels[weekDay].append(day);
        }
    }

    /**
     * Steps of the activity from source 1, 2 or 3. Returns 0 for any other position or for a
     * source not yet loaded.
     */
    public static float getSteps(int activityType, int graphPosition) {
        float steps = 0f;
        if (graphPosition == 1) {
            if (primaryTotals != null)
                steps = primaryTotals.stepsOf(activityType);
        } else if (graphPosition == 2) {
            if (secondaryTotals != null)
                steps = secondaryTotals.stepsOf(activityType);
        } else if (graphPosition == 3) {
            if (tertiaryTotals != null)
                steps = tertiaryTotals.stepsOf(activityType);
        }
        return steps;
    }

    /**
     * Distance of the activity from source 1, 2 or 3. Returns 0 for any other position or for a source
     * not yet loaded.
     */
    public static float getDistance(int activityType, int graphPosition) {
        float totalDistance = 0f;
        if (graphPosition == 1) {
            if (primaryTotals != null)
                totalDistance = primaryTotals.distanceOf(activityType);
        } else if (graphPosition == 2) {
            if (secondaryTotals != null)
                totalDistance = secondaryTotals.distanceOf(activityType);
        } else if (graphPosition == 3) {
            if (tertiaryTotals != null)
                totalDistance = tertiaryTotals.distanceOf(activityType);
        }
        return totalDistance;
    }

    /**
     * Sums summary over the day range that getDayRange picks for graphPosition. Returns 0 while
     * summary is null.
     */
    public static float getDuration(int activityDataType, int graphPosition) {
        float activityDuration = (summary == null) ? 0f :
                summary.aggregateRange(
                        activityDataType,
                        1,
                        1,
                        getDayRange(graphPosition));
        return activityDuration;
    }

    /**
     * period 3 reads the month aggregator, 2 the week aggregator, and anything else the daily
     * summary. Returns 0 when the chosen one isn't built.
     */
    public static float getValue(int activityDataType, int graphPosition, int period) {
        float value = 0f;
        // The week and month reads leave out the last bucket, which after the reverse in
        // loadHistory is the one holding the most recent day.
        if (period == 3) {
            if (monthAggregator != null)
                value = monthAggregator.aggregateRange(
                        activityDataType,
                        graphPosition,
                        1,
                        monthAggregator.getIndexRangeWithoutLast());
        } else if (period == 2) {
            if (weekAggregator != null)
                value = weekAggregator.aggregateRange(
                        activityDataType,
                        graphPosition,
                        1,
                        weekAggregator.getIndexRangeWithoutLast()
                );
        } else {
            if (summary != null)
                value = summary.aggregateRange(
                        activityDataType,
                        graphPosition,
                        1,
                        summary.getIndexRange());
        }
        return value;
    }

    /**
     * False until loadHistory() builds summary; after that it returns the loading flag picked for
     * the type.
     */
    public static boolean isLoading(int activityDataType) {
        boolean isLoading = false;
        if (summary != null) {
            // Types other than 22 and 27 report activitiesLoading.
            boolean loading = summary.activitiesLoading;
            if (activityDataType == 22)
                loading = summary.stepsLoading;
            else if (activityDataType == 27)
                loading = summary.distanceLoading;
            isLoading = loading;
        }
        return isLoading;
    }

    /**
     * Position 1 gives today's hourly buckets, 2 and 3 a slice from getDayRange, 4 a 30-day slice,
     * 5 the week-day model and 6 the whole summary. Any other position returns null. Positions 2
     * to 4 dereference summary.
     */
    public static ActivityModel getBucketRange(int graphPosition) {
        ActivityModel range = null;
        if (graphPosition == 1)
            range = hourlyAggregator;
        else if (graphPosition == 2)
            range = summary.slice(getDayRange(graphPosition));
        else if (graphPosition == 3)
            range = summary.slice(getDayRange(graphPosition));
        else if (graphPosition == 4) {
            IntRange indexRange = summary.getIndexRange();
            // Covers the 30 days before the last index, leaving the last one out, clamped to the
            // summary's indexes. With max 40 the range is 10..39; with min 0 and max 9 it is 0..8.
            IntRange monthlyRange = new IntRange(indexRange.clamp(indexRange.max - 30), indexRange.clamp(indexRange.max - 1));
            range = summary.slice(monthlyRange);
        } else if (graphPosition == 5)
            range = weeklyModel;
        else if (graphPosition == 6)
            range = summary;
        return range;
    }

    /**
     * Replays the week walk of loadHistory with the same bounds. Each window's days are added into
     * week bucket store_weekIndex, which starts at the last week bucket and steps back one per
     * window. Windows and buckets line up because both walks start from the same max and the same
     * findWeekStartIndex.
     */
    private static void storeWeekBuckets(int activityDataType) {
        IntRange summaryIndexes = summary.getIndexRange();
        int minIndex = summaryIndexes.min;
        int maxIndex = summaryIndexes.max;
        summaryIndexes.min = summary.findWeekStartIndex(maxIndex);
        int store_weekIndex = weekAggregator.getIndexRange().max;
        while (maxIndex >= minIndex + 6) {
            // Days are added newest first, and only the given data type is accumulated into the
            // week.
            for (int summaryIndex = summaryIndexes.max; summaryIndex >= summaryIndexes.min; summaryIndex--) {
                FitSummary activity = summary.getBucket(summaryIndex);
                FitSummary editedWeek = weekAggregator.getBucket(store_weekIndex);
                editedWeek.accumulate(activity, activityDataType);
            }
            maxIndex = summaryIndexes.min - 1;
            summaryIndexes.max = maxIndex;
            summaryIndexes.min = maxIndex - 6;
            store_weekIndex -= 1;
        }
    }

    /**
     * Replays the month walk from loadHistory with the same bounds. store_monthIndex counts down
     * from the last month bucket.
     */
    private static void storeMonthBuckets(int activityDataType) {
        IntRange summaryIndexes = summary.getIndexRange();
        int minIndex = summaryIndexes.min;
        int maxIndex = summaryIndexes.max;
        summaryIndexes.min = summary.findStartIndex(maxIndex);
        int store_monthIndex = monthAggregator.getIndexRange().max;
        while (maxIndex >= getDaysInMonth(maxIndex) + minIndex) {
            // Each day of the window adds only the given data type to month bucket
            // store_monthIndex.
            for (int summaryIndex = summaryIndexes.max; summaryIndex >= summaryIndexes.min; summaryIndex--) {
                FitSummary finished = summary.getBucket(summaryIndex);
                FitSummary editedMonth = monthAggregator.getBucket(store_monthIndex);
                editedMonth.accumulate(finished, activityDataType);
            }
            store_monthIndex -= 1;
            maxIndex = summaryIndexes.min - 1;
            summaryIndexes.max = maxIndex;
            summaryIndexes.min = maxIndex - getDaysInMonth(maxIndex) + 1;
        }
    }

    /**
     * Builds fresh totals for source 1, 2 or 3, reads code 22 into its steps and then code 27 into
     * its distances. Returns true only when both reads give a result, and only then refreshes the
     * store for that source.
     */
    private static boolean loadSource(long endTime, int activitySourceMode) {
        boolean isSourceActive = false;

        ActivityTotals sourceTotals = null;
        if (activitySourceMode == 1)
            sourceTotals = primaryTotals = new ActivityTotals(1);
        else if (activitySourceMode == 2)
            sourceTotals = secondaryTotals = new ActivityTotals(2);
        else if (activitySourceMode == 3)
            sourceTotals = tertiaryTotals = new ActivityTotals(3);

        TimeInterval activityInterval = null;
        // Modes 1 and 2 look back periodLength(endTime, mode) from endTime. Any other mode uses
        // dayInterval(endTime).
        if (sourceTotals.mode == 1) {
            long startTime = endTime - DateUtils.periodLength(endTime, 1);
            activityInterval = new TimeInterval(startTime, endTime);
        } else if (sourceTotals.mode == 2) {
            long startTime = endTime - DateUtils.periodLength(endTime, 2);
            activityInterval = new TimeInterval(startTime, endTime);
        } else
            activityInterval = DateUtils.dayInterval(endTime);


        DataReadResult readResult = DataReader.read(
                22, activityInterval);
        // Only a null result counts as failure; an empty bucket list still succeeds.
        if (readResult != null) {
            List<Bucket> dataBuckets = readResult.buckets;
            for (int dataIndex = 0; dataIndex < dataBuckets.size(); dataIndex++) {
                Bucket dataBucket = dataBuckets.get(dataIndex);
                ActivityTotals.accumulate(dataBucket, sourceTotals.steps);
            }
            isSourceActive = true;
        }
        if (isSourceActive) {
            readResult = DataReader.read(
                    27, activityInterval);
            if (readResult != null) {
                List<Bucket> dataBuckets = readResult.buckets;
                for (int dataIndex = 0; dataIndex < dataBuckets.size(); dataIndex++) {
                    Bucket dataBucket = dataBuckets.get(dataIndex);
                    ActivityTotals.accumulate(dataBucket, sourceTotals.distances);
                }
            } else
                isSourceActive = false;
        }
        if (isSourceActive)
            PrefsRegistry.activityStore.refresh(activitySourceMode);

        return isSourceActive;
    }

    /**
     * firstIndex holds the lower end of the range and lastIndex the upper end.
     * Positions without a case cover only the last day.
     */
    private static IntRange getDayRange(int graphPosition) {
        IntRange indexRange = summary.getIndexRange();
        int lastIndex = indexRange.max;
        int firstIndex = indexRange.max;
        if (graphPosition == 2) {
            int maxIndex = indexRange.max;
            firstIndex = summary.findWeekStartIndex(maxIndex);
        } else if (graphPosition == 3) {
            // getBucketTimeField at the last index is used as a day count, so the range ends at
            // the last index. With 31 and max 40 it starts at 10.
            int monthLength = summary.getBucketTimeField(indexRange.max);
            firstIndex = indexRange.max - monthLength + 1;
        } else if (graphPosition == 4) {
            // Spans 30 indexes ending at max, for example 11..40 for max 40.
            firstIndex = indexRange.max - 29;
            lastIndex = indexRange.max;
        } else if (graphPosition == 6) {
            firstIndex = indexRange.min;
            lastIndex = indexRange.max;
        }

        // Both ends are clamped to the summary's indexes. With min 0 and max 20, position 4 gives
        // 0..20.
        lastIndex = Math.min(lastIndex, indexRange.max);
        firstIndex = Math.max(firstIndex, indexRange.min);

        return new IntRange(firstIndex, lastIndex);
    }

    /**
     * Returns how many days the calendar month holding that day has, in the device's default time
     * zone; a day in a leap-year February gives 29.
     */
    private static int getDaysInMonth(int index) {
        long monthStartTime = summary.getDayStartMillis(index);
        TimeZone timeZone = TimeZone.getDefault();
        Calendar calendar = new GregorianCalendar(timeZone);
        calendar.setTimeInMillis(monthStartTime);
        int lastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return lastDayOfMonth;
    }
}
