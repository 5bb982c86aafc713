package eu.dralero.fitplus.mvc.fit.aggregate.summary;

/**
 * One value per tracked activity, filled by ActivityTotals.accumulate. Mode 2 reads the values as
 * integers (steps), mode 1 as floats (distance).
 */
public final class SummaryAccumulator {
    public int mode;

    public float walking = 0f;
    public float running = 0f;
    public float biking = 0f;
    public float inVehicle = 0f;

    public SummaryAccumulator(int mode) {
        this.mode = mode;
    }
}
