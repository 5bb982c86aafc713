// Stand-in for the fitness API's HistoryApi (the type of Fitness.HistoryApi, never named by the
// project): an in-memory store, empty at start, that takes inserted data sets and answers raw
// reads and aggregate reads bucketed by time or by activity.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Keeps inserted data points in one static in-memory list that every instance shares, while the
 * fitness service keeps history on the device and its servers. insertData files each point under
 * its own source's data type, or the data set's type when the point has no source. readData
 * filters stored points by type and time, then builds time or activity buckets by summing or
 * summarizing them. All this work runs on the calling thread before the PendingResult is made,
 * where the library reads asynchronously.
 */
public final class HistoryApi {

    static final int UNKNOWN_ACTIVITY = 4;

    /** Stored points with their data type, in insertion order. */
    private static final List<Stored> STORE = new ArrayList<>();

    HistoryApi() {
    }

    static void clear() {
        synchronized (STORE) {
            STORE.clear();
        }
    }

    /** Inserts the points of the data set. The client is not needed. */
    public PendingResult<Status> insertData(GoogleApiClient client, DataSet dataSet) {
        synchronized (STORE) {
            for (DataPoint point : dataSet.dataPoints) {
                DataSource source =
                        point.dataSource != null ? point.dataSource : dataSet.dataSource;
                STORE.add(new Stored(source.dataType, point));
            }
        }
        // The status always reports success, even for an empty data set, whereas the library's
        // insert can fail, for example when the client is not connected.
        return new PendingResult<>(new Status(true));
    }

    /** Reads raw data and aggregates. The client is not needed. */
    public PendingResult<DataReadResult> readData(GoogleApiClient client, DataReadRequest request) {
        long from = request.startMillis;
        long to = request.endMillis;
        List<DataSet> dataSets = new ArrayList<>();
        for (DataType type : request.dataTypes) {
            DataSet set = DataSet.create(new DataSource(type));
            for (DataPoint point : points(type)) {
                if (overlaps(point, from, to)) {
                    set.add(point);
                }
            }
            dataSets.add(set);
        }
        List<Bucket> buckets = new ArrayList<>();
        if (request.bucketType == DataReadRequest.BUCKET_BY_TIME) {
            buckets = bucketsByTime(request);
        } else if (request.bucketType == DataReadRequest.BUCKET_BY_ACTIVITY_TYPE) {
            buckets = bucketsByActivity(request);
        }
        return new PendingResult<>(new DataReadResult(dataSets, buckets));
    }

    /** One bucket per slice, slices aligned to local hour/day starts, empty ones included. */
    private List<Bucket> bucketsByTime(DataReadRequest request) {
        List<Bucket> buckets = new ArrayList<>();
        long from = request.startMillis;
        long to = request.endMillis;
        Calendar slice = alignedStart(from, request.bucketUnit);
        while (slice.getTimeInMillis() < to) {
            long sliceStart = slice.getTimeInMillis();
            advance(slice, request.bucketDuration, request.bucketUnit);
            long start = Math.max(sliceStart, from);
            long end = Math.min(slice.getTimeInMillis(), to);
            List<DataSet> sets = new ArrayList<>();
            for (int i = 0; i < request.aggregateInputs.size(); i++) {
                DataType output = request.aggregateOutputs.get(i);
                if (output == DataType.AGGREGATE_ACTIVITY_SUMMARY) {
                    sets.add(summary(output, start, end,
                            segment -> true));
                } else {
                    sets.add(sum(output, request.aggregateInputs.get(i), start, end,
                            point -> true, false));
                }
            }
            buckets.add(new Bucket(start, end, UNKNOWN_ACTIVITY, sets));
        }
        return buckets;
    }

    /**
     * One bucket per activity present in the range. Points are given the activity of the first
     * segment their start time falls in, or 4 (unknown) when there is none.
     */
    private List<Bucket> bucketsByActivity(DataReadRequest request) {
        long from = request.startMillis;
        long to = request.endMillis;
        long minDuration = request.bucketUnit.toMillis(request.bucketDuration);
        List<DataPoint> segments = new ArrayList<>();
        TreeSet<Integer> activities = new TreeSet<>();
        for (DataPoint segment : points(DataType.TYPE_ACTIVITY_SEGMENT)) {
            long start = segment.getStartTime(TimeUnit.MILLISECONDS);
            long end = segment.getEndTime(TimeUnit.MILLISECONDS);
            if (end - start >= minDuration && start < to && end > from) {
                segments.add(segment);
                activities.add(segment.getValue(Field.FIELD_ACTIVITY).asInt());
            }
        }
        for (int i = 0; i < request.aggregateInputs.size(); i++) {
            if (request.aggregateOutputs.get(i) == DataType.AGGREGATE_ACTIVITY_SUMMARY) {
                continue;
            }
            for (DataPoint point : points(request.aggregateInputs.get(i))) {
                if (startsIn(point, from, to) && activityOf(point, segments) == UNKNOWN_ACTIVITY) {
                    activities.add(UNKNOWN_ACTIVITY);
                }
            }
        }
        List<Bucket> buckets = new ArrayList<>();
        for (int activity : activities) {
            List<DataSet> sets = new ArrayList<>();
            for (int i = 0; i < request.aggregateInputs.size(); i++) {
                DataType output = request.aggregateOutputs.get(i);
                if (output == DataType.AGGREGATE_ACTIVITY_SUMMARY) {
                    sets.add(summary(output, from, to,
                            segment -> segments.contains(segment)
                                    && segment.getValue(Field.FIELD_ACTIVITY).asInt() == activity));
                } else {
                    sets.add(sum(output, request.aggregateInputs.get(i), from, to,
                            point -> activityOf(point, segments) == activity, true));
                }
            }
            buckets.add(new Bucket(from, to, activity, sets));
        }
        return buckets;
    }

    /**
     * Sum of the input points starting in [start, end) that pass the filter, as one point of the
     * output type (none when no point counts, unless always is set).
     */
    private DataSet sum(DataType output, DataType input, long start, long end,
            Predicate<DataPoint> filter, boolean always) {
        DataSet set = DataSet.create(new DataSource(output));
        Field inputField = input.fields.get(0);
        Field outputField = output.fields.get(0);
        boolean found = false;
        long intSum = 0;
        double floatSum = 0;
        for (DataPoint point : points(input)) {
            if (startsIn(point, start, end) && filter.test(point)) {
                found = true;
                intSum += point.getValue(inputField).asInt();
                floatSum += point.getValue(inputField).asFloat();
            }
        }
        if (found || always) {
            DataPoint point = DataPoint.create(set.dataSource)
                    .setTimeInterval(start, end, TimeUnit.MILLISECONDS);
            if (outputField.getFormat() == Field.FORMAT_INT32) {
                point.getValue(outputField).setInt((int) intSum);
            } else {
                point.getValue(outputField).setFloat((float) floatSum);
            }
            set.add(point);
        }
        return set;
    }

    /**
     * Per activity of the segments (stored activity-segment points) that overlap [start, end) and pass the filter: one point with
     * the activity, the milliseconds of overlap and the number of segments.
     */
    private DataSet summary(DataType output, long start, long end,
            Predicate<DataPoint> filter) {
        DataSet set = DataSet.create(new DataSource(output));
        Map<Integer, long[]> totals = new TreeMap<>();
        for (DataPoint segment : points(DataType.TYPE_ACTIVITY_SEGMENT)) {
            long overlap = Math.min(segment.getEndTime(TimeUnit.MILLISECONDS), end)
                    - Math.max(segment.getStartTime(TimeUnit.MILLISECONDS), start);
            if (overlap > 0 && filter.test(segment)) {
                long[] total = totals.computeIfAbsent(
                        segment.getValue(Field.FIELD_ACTIVITY).asInt(), k -> new long[2]);
                total[0] += overlap;
                total[1]++;
            }
        }
        for (Map.Entry<Integer, long[]> entry : totals.entrySet()) {
            DataPoint point = DataPoint.create(set.dataSource)
                    .setTimeInterval(start, end, TimeUnit.MILLISECONDS);
            point.getValue(Field.FIELD_ACTIVITY).setInt(entry.getKey());
            point.getValue(Field.FIELD_DURATION).setInt((int) entry.getValue()[0]);
            point.getValue(Field.FIELD_NUM_SEGMENTS).setInt((int) entry.getValue()[1]);
            set.add(point);
        }
        return set;
    }

    /** Stored points of the type, by start then end time. */
    private static List<DataPoint> points(DataType type) {
        List<DataPoint> points = new ArrayList<>();
        synchronized (STORE) {
            for (Stored stored : STORE) {
                if (stored.type == type) {
                    points.add(stored.point);
                }
            }
        }
        points.sort(Comparator.comparingLong((DataPoint p) -> p.getStartTime(TimeUnit.MILLISECONDS))
                .thenComparingLong(p -> p.getEndTime(TimeUnit.MILLISECONDS)));
        return points;
    }

    private static int activityOf(DataPoint point, List<DataPoint> segments) {
        long time = point.getStartTime(TimeUnit.MILLISECONDS);
        for (DataPoint segment : segments) {
            if (segment.getStartTime(TimeUnit.MILLISECONDS) <= time
                    && time < segment.getEndTime(TimeUnit.MILLISECONDS)) {
                return segment.getValue(Field.FIELD_ACTIVITY).asInt();
            }
        }
        return UNKNOWN_ACTIVITY;
    }

    private static boolean startsIn(DataPoint point, long start, long end) {
        long time = point.getStartTime(TimeUnit.MILLISECONDS);
        return time >= start && time < end;
    }

    private static boolean overlaps(DataPoint point, long start, long end) {
        long pointStart = point.getStartTime(TimeUnit.MILLISECONDS);
        long pointEnd = Math.max(pointStart, point.getEndTime(TimeUnit.MILLISECONDS));
        if (pointStart == pointEnd) {
            return pointStart >= start && pointStart < end;
        }
        return pointStart < end && pointEnd > start;
    }

    /** Start of the local day/hour/minute/second holding the time (the time itself otherwise). */
    @SuppressWarnings("fallthrough")
    private static Calendar alignedStart(long time, TimeUnit unit) {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(time);
        switch (unit) {
            case DAYS:
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                // fall through
            case HOURS:
                calendar.set(Calendar.MINUTE, 0);
                // fall through
            case MINUTES:
                calendar.set(Calendar.SECOND, 0);
                // fall through
            case SECONDS:
                calendar.set(Calendar.MILLISECOND, 0);
                break;
            default:
                break;
        }
        return calendar;
    }

    private static void advance(Calendar calendar, int amount, TimeUnit unit) {
        switch (unit) {
            case DAYS:
                calendar.add(Calendar.DAY_OF_MONTH, amount);
                break;
            case HOURS:
                calendar.add(Calendar.HOUR_OF_DAY, amount);
                break;
            default:
                calendar.setTimeInMillis(calendar.getTimeInMillis()
                        + Math.max(1, unit.toMillis(amount)));
                break;
        }
    }

    private static final class Stored {
        final DataType type;
        final DataPoint point;

        Stored(DataType type, DataPoint point) {
            this.type = type;
            this.point = point;
        }
    }
}
