package eu.dralero.fitplus.mvc.analysis.range;

public final class IntRange {
    /** Minimum value for the set that is represented by the object. */
    public int min;
    /** Maximum value for the set that is represented by the object. */
    public int max;

    /**
     * Defaults to every non-negative int.
     */
    public IntRange() {
        min = 0;
        max = Integer.MAX_VALUE;
    }

    public IntRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public IntRange(IntRange range) {
        this.min = range.min;
        this.max = range.max;
    }

    /**
     * Example with 0..10: 15 gives 10 and -3 gives 0. If min exceeds max, min is returned.
     */
    public final int clamp(int v) {
        return Math.max(Math.min(v, max), min);
    }

    /**
     * Wraps to a negative value when max - min exceeds Integer.MAX_VALUE.
     */
    public final int width() {
        return max - min;
    }

    @Override
    public final String toString() {
        return "min|max : " + min + "|" + max;
    }
}
