package eu.dralero.fitplus.fitness.api.common.time;

/**
 * A time interval in milliseconds. Both bounds are inclusive, so one whole day runs from its
 * first to its last millisecond (x:59:59.999) and its length is 86 399 999.
 */
public final class TimeInterval {
    public long start;
    public long end;

    /**
     * An empty interval: start and end are 0 and the length is 0.
     */
    public TimeInterval() {
        this(0L, 0L);
    }

    public TimeInterval(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long length() {
        return end - start;
    }

    /**
     * Widens this interval to cover the other one too. An empty interval takes the other's bounds.
     */
    public void include(TimeInterval other) {
        if (start == 0 && end == 0) {
            start = other.start;
            end = other.end;
        } else {
            start = Math.min(start, other.start);
            end = Math.max(end, other.end);
        }
    }
}
