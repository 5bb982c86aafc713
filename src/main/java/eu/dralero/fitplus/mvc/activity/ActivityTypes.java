/*
 * Sorts integer activity codes into two sets: isActivityType accepts seven fixed codes, and
 * isTrackedType widens that set with 23, 24 and 25.
 */
package eu.dralero.fitplus.mvc.activity;

public final class ActivityTypes {

    // Activity codes, plus 21 for the active time entry
    public static boolean isActivityType(int activityType) {
        return activityType == 3 ||
                activityType == 2 ||
                activityType == 7 ||
                activityType == 8 ||
                activityType == 1 ||
                activityType == 0 ||
                activityType == 21
                ;
    }

    /**
     * Every code that isActivityType accepts is tracked too, so adding a code there also tracks
     * it.
     */
    public static boolean isTrackedType(int activityType) {
        return isActivityType(activityType) ||
                activityType == 23 ||
                activityType == 24 ||
                activityType == 25
                ;
    }
}
