/*
 * Builds the four categories searched by TypicalAnalysis: totals with codes 21, 22, 23 and 27,
 * walking with 7, running with 8 and 1, and vehicle with 0. loaded is set true by its initializer
 * and false once the constructor ends.
 */
package eu.dralero.fitplus.mvc.analysis.typical;

/**
 * Activity types grouped for the typical analysis: totals, walking, running and biking, vehicle.
 */
public final class ActivityGroups {
    protected boolean loaded = true;

    public ActivityCategory totals = new ActivityCategory(new int[]{21, 22, 23, 27});
    public ActivityCategory walking;
    public ActivityCategory running;
    public ActivityCategory vehicle;

    public ActivityGroups() {
        int walkingTypes[] = {7};
        walking = new ActivityCategory(walkingTypes);

        int runningTypes[] = {8, 1};
        running = new ActivityCategory(runningTypes);

        int vehicleTypes[] = {0};
        vehicle = new ActivityCategory(vehicleTypes);

        loaded = false;
    }
}
