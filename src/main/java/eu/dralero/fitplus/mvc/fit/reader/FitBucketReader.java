/*
 * Fills day-sized FitSummary buckets from Google Fit read results, with one read for recent days
 * and one for earlier days. Both reads split the bucket index range at the same point, the smaller
 * of findWeekStartIndex and findStartIndex for the last index, so readPastDays covers indexes from
 * the minimum up to that point and readCurrentWeek covers it through the maximum. Each returned
 * Fit Bucket is matched to a summary by its position in the result and accumulated for the given
 * data type.
 */
package eu.dralero.fitplus.mvc.fit.reader;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.List;
import java.util.concurrent.TimeUnit;

import eu.dralero.fitplus.fitness.DateUtils;
import eu.dralero.fitplus.fitness.api.common.time.TimeInterval;
import eu.dralero.fitplus.mvc.analysis.range.summary.BucketAggregator;
import eu.dralero.fitplus.mvc.analysis.range.summary.FitSummary;

public final class FitBucketReader extends BucketAggregator {
    public boolean activitiesLoading = false;
    public boolean stepsLoading = false;
    public boolean distanceLoading = false;
    public boolean pastActivitiesLoading = false;
    public boolean pastStepsLoading = false;
    public boolean pastDistanceLoading = false;

    public FitBucketReader(TimeInterval interval) {
        super(interval, TimeUnit.DAYS);
    }

    // Fills the buckets from the end index up to the last index of the range
    public final boolean readCurrentWeek(TimeInterval interval, int dataType) {
        DataReadResult result = this.readInterval(dataType, interval);
        // A null read leaves every bucket untouched and reports failure.
        if (result == null) {
            return false;
        } else {
            List buckets = result.buckets;
            int startIdx = Math.min(this.findWeekStartIndex(this.indexRange.max), this.findStartIndex(this.indexRange.max));

            for(int i = startIdx; i <= this.indexRange.max; ++i) {
                FitSummary summary = this.getBucket(i);
                // Result buckets are numbered from the split index, so with split 14 the index 16
                // takes result bucket 2; when Fit returns fewer buckets the later summaries stay
                // unchanged.
                int idx = i - startIdx;
                if (buckets.size() > idx) {
                    summary.accumulate((Bucket)buckets.get(idx), dataType);
                }
            }

            return true;
        }
    }

    public final long clampStartTime(long timeMillis) {
        // Snaps the time to the start of its week or month, whichever is first, but never earlier than the start of the total
        // span.
        long computedStart = DateUtils.getDayRange(timeMillis).start;
        return Math.max(computedStart, this.totalSpan.start);
    }

    // Fills the buckets from the first index of the range up to the end index
    public final boolean readPastDays(TimeInterval interval, int dataType) {
        DataReadResult result = this.readInterval(dataType, interval);
        if (result == null) {
            return false;
        } else {
            List buckets = result.buckets;
            int endIdx = Math.min(this.findWeekStartIndex(this.indexRange.max), this.findStartIndex(this.indexRange.max));
            int i;
            int idx;
            // When the split is at or below the minimum there are no past days, yet the read still
            // counts as success.
            if (endIdx > this.indexRange.min) {
                for(i = this.indexRange.min; i < endIdx; ++i) {
                    FitSummary summary = this.getBucket(i);
                    idx = i - this.indexRange.min;
                    if (buckets.size() > idx) {
                        summary.accumulate((Bucket)buckets.get(idx), dataType);
                    }
                }
            }

            return true;
        }
    }


}
