/*
 * Splits a time period into consecutive hour or day buckets, each a FitSummary that yields a float
 * per data type and field, and answers aggregate queries over a range of bucket indexes. The main
 * constructor builds the buckets from the period. The TimeUnit-only constructor starts empty and
 * grows through append, which is how slice builds a sub-range. computeValue does all the aggregate
 * arithmetic, while aggregate, aggregateAll and aggregateRange only choose the index range. Other
 * methods map a bucket index to the start of its week or month, find the first or last non-zero
 * bucket, and hand the whole period to DataReader.
 */
package eu.dralero.fitplus.mvc.analysis.range.summary;

import com.google.android.gms.fitness.result.DataReadResult;

import eu.dralero.fitplus.fitness.api.read.DataReader;
import eu.dralero.fitplus.fitness.api.common.time.TimeInterval;
import eu.dralero.fitplus.fitness.api.common.time.TimeIntervals;
import eu.dralero.fitplus.mvc.analysis.range.IntRange;
import eu.dralero.fitplus.mvc.energy.model.ActivityModel;
import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;
import eu.dralero.b.a.date.DateUtils;
import eu.dralero.b.a.modulo.IntMath;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class BucketAggregator implements ActivityModel {
    /**
     * Holds FitSummary objects in time order; the raw list is why every read casts.
     */
    public ArrayList buckets = new ArrayList<>();   // list<FitSummary>
    /**
     * Index of the first and last bucket; the main constructor sets 0..count-1 and append moves
     * max to the last list index.
     */
    public IntRange indexRange; //slice
    /**
     * span and totalSpan are handled alike: both are set to the given period, then widened by each
     * appended bucket's span.
     */
    protected TimeInterval span=null;    // period covered by buckets | spanOf(buckets.time)
    public TimeInterval totalSpan=null;
    /**
     * HOURS gives hourly buckets; any other unit is handled as days, both in the constructor and
     * in _boundToBucket.
     */
    protected TimeUnit timeUnit;

    public BucketAggregator(TimeInterval interval, TimeUnit timeUnit) {
        this.timeUnit=timeUnit;
        this.span = interval;
        int bucketCount;
        // A zero-length period gives no buckets but still a 0..0 index range, since srange is
        // floored at 0.
        if (interval.length() == 0) {
            bucketCount = 0;
        } else {
            long bucketMillis = 86400000L; // one day
            if (timeUnit == TimeUnit.HOURS)
                bucketMillis = 3600000L; // one hour
            // Counted from the start of the first hour or day, so every calendar bucket the period
            // touches gets one: the end lies in bucket (end - that start) / bucketMillis. For
            // example, 10:30 to 12:30 in HOURS counts from 10:00, and 12:30 lies in bucket 2, so 3.
            bucketCount = (int) ((interval.end - _boundToBucket(interval.start, true))
                    / bucketMillis) + 1;
        }
        int srange = Math.max(0, bucketCount - 1);
        this.indexRange = new IntRange(0, srange); //normalize
        this.totalSpan = interval;
        // break into buckets
        if (bucketCount == 0) return;
        for(int i=this.indexRange.min;i <=this.indexRange.max;i++) {
            // consider start  range , end and mid buckets
            if(i==this.indexRange.min
                    && !_isExactBucket(interval.start, true)) {
                // Start is not on a bucket boundary, so the first bucket runs from start to the
                // end of its hour or day.
                long bucketEnd = _boundToBucket(interval.start, false);
                // If start is already the last millisecond of its bucket, that partial bucket
                // would be empty, so the whole next hour or day (start + 1) is used instead.
                buckets.add(new FitSummary(
                    (interval.start == bucketEnd ?
                            ((timeUnit==TimeUnit.HOURS)?TimeIntervals.hourOf(interval.start + 1)
                            :TimeIntervals.dayOf(interval.start + 1))
                              // end!=start
                        : new TimeInterval(interval.start, bucketEnd)
                    ),
                    (timeUnit==TimeUnit.HOURS)?TimeUnit.HOURS:TimeUnit.DAYS));
            }else if(i==this.indexRange.max
                    && !_isExactBucket(interval.end, false)) {
                // An end inside a bucket gets the whole hour or day that contains it, not a piece
                // clipped at end.
                buckets.add(new FitSummary(
                        ((timeUnit==TimeUnit.HOURS)?TimeIntervals.hourOf(interval.end)
                                :TimeIntervals.dayOf(interval.end)),
                        (timeUnit==TimeUnit.HOURS)?TimeUnit.HOURS:TimeUnit.DAYS));
            }else {
                // full bucket, counted back from the end of the period
                int offset = i - indexRange.max;
                // offset is zero or negative, so stepping back from end by that many hours or days
                // and snapping to both edges gives bucket i; e.g. with max 3 and i 1 in DAYS, the
                // day two days before the one holding end.
                Calendar calendar = new GregorianCalendar(TimeZone.getDefault());
                calendar.setTimeInMillis(interval.end);
                long bucketStart;
                long bucketEnd;
                if (timeUnit == TimeUnit.HOURS) {
                    calendar.add(Calendar.MINUTE, offset * 60);
                    DateUtils.toHourStart(calendar);
                    bucketStart = calendar.getTimeInMillis();
                    DateUtils.toHourEnd(calendar);
                    bucketEnd = calendar.getTimeInMillis();
                } else {
                    calendar.add(Calendar.DAY_OF_MONTH, offset);
                    DateUtils.toDayStart(calendar);
                    bucketStart = calendar.getTimeInMillis();
                    DateUtils.toDayEnd(calendar);
                    bucketEnd = calendar.getTimeInMillis();
                }
                buckets.add(new FitSummary(
                        new TimeInterval(bucketStart, bucketEnd),
                        (timeUnit==TimeUnit.HOURS)?TimeUnit.HOURS:TimeUnit.DAYS));
            }
        }//..for each shunk
    }
    // an empty bucket-set
    public BucketAggregator(TimeUnit timeUnit){
        this.buckets = new ArrayList<>();
        // Index range and spans start from their no-argument values; append then sets
        // indexRange.max and widens both spans.
        this.indexRange = new IntRange();
        this.timeUnit=timeUnit;
        this.span = new TimeInterval();
        this.totalSpan = new TimeInterval();
    }

    // moves time to the start (atStart) or to the end of its hour / day
    private long _boundToBucket(long time, boolean atStart) {
        // Uses the default time zone, so bucket edges follow local hours and days.
        Calendar calendar = new GregorianCalendar(TimeZone.getDefault());
        calendar.setTimeInMillis(time);
        switch (this.timeUnit) {
            case HOURS:
                if (atStart) DateUtils.toHourStart(calendar);
                else DateUtils.toHourEnd(calendar);
                break;
            default:
                if (atStart) DateUtils.toDayStart(calendar);
                else DateUtils.toDayEnd(calendar);
                break;
        }
        return calendar.getTimeInMillis();
    }

    // true if time already lies on the start (atStart) or on the end of its hour / day
    private boolean _isExactBucket(long time, boolean atStart) {
        // Compares against the snapped value, so being even one millisecond off the edge counts as
        // not exact.
        return _boundToBucket(time, atStart) == time;
    }

    public final BucketAggregator slice(IntRange _slice) {

        BucketAggregator slicedAgg = new BucketAggregator(this.timeUnit);
       // Appends the same FitSummary objects, not copies, for _slice.min to _slice.max inclusive;
       // in the new list they start at position 0.
       for(int i=_slice.min;i<=_slice.max;i++)
           slicedAgg.append(((FitSummary)this.buckets.get(i)));

        return slicedAgg;
    }
    //add to end
    public final void append(FitSummary bucket) {
        this.buckets.add(bucket);
        // Keeps max on the last list index; min is left as it was.
        this.indexRange.max=this.buckets.size()-1;//size>0
        this.span.include(bucket.span);
        this.totalSpan.include(bucket.span);
    }

    public final IntRange getIndexRange() {
        // Returns a new object, so callers can change it without moving this aggregator's range.
        return new IntRange(this.indexRange);
    }

    //Aggregate on index
    public final float aggregate(int datatype, int aggregateType, int timeshapetype){
        // Aggregates over the whole index range; aggregateAll below does the same.
        return aggregateRange(datatype, aggregateType, timeshapetype, this.indexRange);
    }
    //query
    public final float aggregateAll(int datatype, int aggregateType, int timeshapetype){
        return aggregateRange(datatype, aggregateType, timeshapetype, this.indexRange);
    }

    @Override
    public final long getDayStartMillis(int index) {
        // Start of the bucket at index, whether that bucket is a day or an hour.
        return ((FitSummary)this.buckets.get(index)).getStartTime();
    }

    public final long getDayEndMillis(int index) {
        return ((FitSummary)this.buckets.get(index)).getEndTime();
    }

    @Override
    public final float computeValue(int i, int aggregateType, int timeShape, int timeShapeType, IntRange range) {
        float result = 0;
        // An empty range (max below min) or no buckets yields 0 for every aggregate type.
        if(range.max<range.min
           || this.buckets.size()==0) return result;
        // Example over bucket values 3, 0, 5: type 4 gives 8/3, type 5 gives 2, type 7 gives 4,
        // type 6 gives 3, type 3 gives 0, type 2 gives 5, and any other type the sum 8.
        switch(aggregateType){
            case 4: // DAILY AVG
                // compute sum on selection
                if((range.width()+1)!=0) {
                    result=sumRange(i, timeShapeType, range);
                    result = result / (range.width()+1);
                }
                break;
            default: // DEFAULT SUM
                    result=sumRange(i, timeShapeType, range);
                break;
            case 5: //NB_ACTIVE_DAYS
                //count on date-field in this case
                int count = 0;
                for(int j=range.min;j<=range.max;j++) {
                    FitSummary summary = (FitSummary) this.buckets.get(j);
                    if(summary.valueOf(i, timeShapeType)!=0) count++;
                }
                result=count;
                break;
            case 7: // AVG over active days
                if((range.width()+1)!=0) {
                    result=sumRange(i, timeShapeType, range);
                    // A non-zero sum needs at least one non-zero bucket, so activeDayCount is at
                    // least 1 and the division is never by zero; a zero sum is returned as 0.
                    if(result!=0){
                        int activeDayCount = 0;
                        for(int j=range.min;j<=range.max;j++) {
                            FitSummary summary = (FitSummary) this.buckets.get(j);
                            if(summary.valueOf(i, timeShapeType)!=0) activeDayCount++;
                        }
                        result = result / activeDayCount;
                    }
                }
                break;
            case 6: {        // MIN ACTIVE DAY
                // Only non-zero buckets take part, so an idle day does not pull the minimum down
                // to 0.
                float minValue = Float.MAX_VALUE;
                float dayValue = 0;
                for (int j = range.min; j <= range.max; j++) {
                    FitSummary summary = (FitSummary) this.buckets.get(j);
                    dayValue = summary.valueOf(i, timeShapeType);
                    if (dayValue != 0)
                        minValue = Math.min(minValue, dayValue);
                }
                // no active day gives 0
                result= (minValue == Float.MAX_VALUE) ? 0 : minValue;
                break;
            }
            case 3: {        // MIN DAY
                float minValue = Float.MAX_VALUE;
                for (int j = range.min; j <= range.max; j++) {
                    FitSummary summary = (FitSummary) this.buckets.get(j);
                    minValue = Math.min(minValue, summary.valueOf(i, timeShapeType));
                }
                if (minValue != Float.MAX_VALUE)
                    result= minValue;
                break;
            }
            case 2: {	// MAX DAY
                // Starts at 0, so if every value is negative the result is 0.
                float maxValue = 0f;
                for (int j = range.min; j <= range.max; j++) {
                    FitSummary summary = (FitSummary) this.buckets.get(j);
                    maxValue = Math.max(maxValue, summary.valueOf(i, timeShapeType));
                }
                result= maxValue;
                break;
            }
        }//..switch aggregateType
        return result;
    }

    public final float aggregateRange(int datatype,int aggregateType, int timeShapeType, IntRange range){
        // Passes -1 as timeShape, which computeValue does not read; timeShapeType is what selects
        // the field.
        return computeValue(datatype, aggregateType, -1, timeShapeType, range);
    }
    //agg sum
    private  float sumRange(int i, int timeShape, IntRange range) {

        float result = 0;
        // Adds valueOf over min..max inclusive; computeValue has already returned early for an
        // empty range.
        for(int j=range.min;j<=range.max;j++) {
            FitSummary summary = (FitSummary) this.buckets.get(j);
            result += summary.valueOf(i, timeShape);
        }
        return  result;
    }

    public final FitSummary getBucket(int index) {
        return (FitSummary)this.buckets.get(index);
    }

    public final int getBucketTimeField(int index) {
        // An index past the last bucket returns -1.
        if(index>this.buckets.size()-1) return -1;
        // Day of month of the bucket's start.
        return (DateUtils.getDayOfMonth(((FitSummary) this.buckets.get(index)).getStartTime()));
    }

    public final int findWeekStartIndex(int index) {
        // An index past the list uses the first day of week, giving an offset of 0.
        int dayOfWeek = (index<this.buckets.size())?
             DateUtils.getDayOfWeek(((FitSummary) this.buckets.get(index)).getStartTime())
         : PreferenceRegistry.generalPreferences.firstDayOfWeek;
        // Days since the configured first day of week; e.g. first day 2 and bucket day 5 gives 3,
        // so index 10 maps to 7 before clamping.
        int timeField =   (IntMath.mod(dayOfWeek - PreferenceRegistry.generalPreferences.firstDayOfWeek, 7));
        return this.indexRange.clamp(index - timeField);
    }

    public final int findStartIndex(int index) {
        int timeField = getBucketTimeField(index);
        // For consecutive day buckets, steps back to the bucket on the 1st of the month; e.g.
        // index 10 on day 5 gives 6, then clamped into the index range.
        return this.indexRange.clamp(index + 1 - timeField);
    }

    @Override
    public final int findFirstActiveDay(int day, int nb_field){
        int j =-1;
        // An empty bucket list has no active day, whatever its index range says.
        if(this.buckets.size()==0) return j;
        // Scans upward from min and returns the first bucket whose value is non-zero, or -1 if
        // there is none.
        for (int i=this.indexRange.min;i<=this.indexRange.max;i++) {
            if (((FitSummary) this.buckets.get(i)).valueOf(day, nb_field)!=0) {
                return i;
            }
        }
        return j;
    }

    // last active day index
    @Override
    public final int findLastActiveDay(int nb_day, int nb_field) {
        int j = -1;
        if(this.buckets.size()==0) return j;
        // Same test as findFirstActiveDay, scanning down from max.
        for (int i = this.indexRange.max; i >= this.indexRange.min; i--) {
            if (((FitSummary) this.buckets.get(i)).valueOf(nb_day, nb_field)!=0) {
                return i;
            }
        }
        return  j;
    }

    @Override
    public final float getDayValue(int index, int nb_day, int nb_field) {
        // No bounds check; an index outside the list throws from ArrayList.get.
        return (((FitSummary) this.buckets.get(index)).valueOf(nb_day, nb_field));
    }

    // index range without the last bucket
    public final IntRange getIndexRangeWithoutLast() {
        // Not clamped: with a single bucket max ends below min, which computeValue treats as an
        // empty range.
        IntRange r = new IntRange(this.indexRange.min,this.indexRange.max-1);
        return r;
    }

    // DataReadResult
    public final DataReadResult readData(int datatype){
        // A zero-length total span returns null instead of reading, so callers must handle null.
        return (totalSpan.length()==0)?null:readInterval(datatype, this.totalSpan);
    }

    public final DataReadResult readInterval(int dataType, TimeInterval interval) {
        // Reads with the same time unit as the buckets.
        return DataReader.read(dataType, interval, this.timeUnit);
    }
}
