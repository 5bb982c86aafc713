/*
 * Maps an activity type number to a colour resource id in one switch, then resolves that id
 * through AppContext into a colour value; getColor keeps no state.
 */
package eu.dralero.fitplus.fitness.api.common;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;

/**
 * Colour of each activity type: 7 walking, 8 running, 1 biking, 0 in vehicle, grey otherwise.
 */
public final class ActivityColors {

    public static int getColor(int activityType) {
        int colorId;
        switch (activityType) {
            case 7:
                colorId = R.color.walking_color;
                break;
            case 8:
                colorId = R.color.running_color;
                break;
            case 1:
                colorId = R.color.biking_color;
                break;
            case 0:
                colorId = R.color.other_activity_color;
                break;
            // Any type outside the four cases, negative numbers included, takes this grey.
            default:
                colorId = R.color.google_fit_other_activity_grey;
                break;
        }
        // Every branch only picks an id, so this one lookup serves all cases.
        return AppContext.getColor(colorId);
    }
}
