// Stand-in for the fitness API's FitnessActivities; names of activity codes.
package com.google.android.gms.fitness;

public final class FitnessActivities {

    private FitnessActivities() {
    }

    /**
     * Names only five codes; the library names many more.
     */
    public static String getName(int activity) {
        switch (activity) {
            case 0:
                return "in_vehicle";
            case 1:
                return "biking";
            case 3:
                return "still";
            case 7:
                return "walking";
            case 8:
                return "running";
            default:
                return "unknown";
        }
    }
}
