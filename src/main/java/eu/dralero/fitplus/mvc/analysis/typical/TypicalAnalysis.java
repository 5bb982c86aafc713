/*
 * Builds one sentence describing how the current time span compares with stored records. The first
 * describe call creates the message list and the activity categories in static fields, and every
 * call refreshes each category's ratios before searching them. Searches run in a fixed order: max
 * ratios against 100, then against 85, then average ratios against 100. The first search that
 * yields an activity code picks the sentence; if none does, a typical day, week or month text with
 * a random message is returned.
 */
package eu.dralero.fitplus.mvc.analysis.typical;

import static eu.dralero.fitplus.mvc.app.AppContext.getString;

import eu.dralero.fitplus.R;
import eu.dralero.b.a.random.RandomUtils;
import eu.dralero.b.a.text.TextUtils;
import eu.dralero.util.factory.Factory;

import java.util.ArrayList;

public final class TypicalAnalysis {
    /**
     * True until the first describe call has filled the static fields, then false for good, so
     * that block runs once.
     */
    static boolean initialized =true;

    public static String describe(int timeSpanIndex) {
        // Lazily builds the messages and the activity categories.
        if (initialized) {
            messages = new ArrayList<>(2);
            messages.add(getString(R.string.fitAnalysis_typical_1));
            messages.add(getString(R.string.fitAnalysis_typical_2));
            groups = new ActivityGroups();
            categories = new ArrayList<>(4);
            categories.add(groups.totals);
            categories.add(groups.walking);
            categories.add(groups.running);
            categories.add(groups.vehicle);
            initialized = false;
        }

        // Refresh the ratios before looking for a best.
        groups.running.update(timeSpanIndex);
        groups.totals.update(timeSpanIndex);
        groups.walking.update(timeSpanIndex);
        groups.vehicle.update(timeSpanIndex);

        String best;
        // The first argument selects the max ratios. Only this first search can report -2; the
        // later searches only test for a valid type.
        int progress = findBestMatch(2, 100);
        // findBestMatch gives -2 only when no entry was accepted and no category held a real
        // ratio, that is, all entries were -1 or -2.
        if (progress == -2) {
            best = getString(R.string.fitAnalysis_not_enough_activities);
        } else if (ActivityCategory.isValid(progress)) {
            best = String.format(getString(R.string.fitAnalysis_future_record), activityName(progress));
        } else if (ActivityCategory.isValid(progress = findBestMatch(2, 85))) {
            best = String.format(getString(R.string.fitAnalysis_near_record), activityName(progress));
        } else if (ActivityCategory.isValid(progress = findBestMatch(4, 100))) {
            best = String.format(getString(R.string.fitAnalysis_above_avg), activityName(progress));
        } else {
            String message;
            // Index 1 selects the day text, 2 the week text and any other value the month text.
            if (timeSpanIndex == 1) {
                message = getString(R.string.typical_day);
            } else if (timeSpanIndex == 2) {
                message = getString(R.string.typical_week);
            } else {
                message = getString(R.string.typical_month);
            }
            message += ". " + RandomUtils.pickRandom(messages);
            best = message;
        }
        return best;
    }

    private static String activityName(int type) {
        String name;

        switch (type) {
            case 22:
                name = getString(R.string.step);
                break;
            case 21:
                name = getString(R.string.time_in_activity);
                break;
            case 23:
                name = getString(R.string.burned_calories);
                break;
            case 27:
                name = getString(R.string.Distance);
                break;
            case 7:
                name = getString(R.string.act_walking);
                break;
            case 0:
                name = getString(R.string.act_vehicle);
                break;
            case 1:
                name = getString(R.string.act_biking);
                break;
            case 8:
                name = getString(R.string.act_running);
                break;
            default:
                name = "pb: value = " + type;
                break;
        }

        // The name is decapitalized so it fits inside the formatted sentences; a code not listed
        // yields a "pb: value = " text instead.
        return TextUtils.decapitalize(name);
    }

    /**
     * Returns the first activity type whose ratio passes the comparison,
     * else -2 when every category gave -2, else -1.
     */
    private static int findBestMatch(int statType, int percent) {
        int bestActivity;
        boolean allInvalid = true;

        // Categories are visited in list order (totals, walking, running, vehicle), and the first
        // accepted code is returned at once.
        for (int activityIndex = 0; activityIndex < 4; ++activityIndex) {
            ActivityCategory activityCategory = (ActivityCategory) categories.get(activityIndex);
            int count = activityCategory.count;
            // A fresh Factory per category supplies mode, which picks the test: 1 accepts a ratio
            // above percent, 2 an equal one, 3 one below; any other mode accepts nothing.
            Factory updated = Factory.create();

            // Selector 3, or any unlisted value, uses the min ratios, 4 the average, 2 the max.
            float[] value = activityCategory.minRatios;

            if (statType == 3)
                value = activityCategory.minRatios;
            else if (statType == 4)
                value = activityCategory.avgRatios;
            else if (statType == 2)
                value = activityCategory.maxRatios;

            bestActivity = -2;
            for (int elementIndex = 0; elementIndex < count; ++elementIndex) {
                // Entries of -1 (no current value) are skipped and leave bestActivity as it was.
                if (value[elementIndex] != -1) {
                    boolean accept = false;

                    if (updated.mode == 1) {
                        accept = percent < value[elementIndex];
                    } else if (updated.mode == 2) {
                        accept = percent == value[elementIndex];
                    } else if (updated.mode == 3) {
                        accept = percent > value[elementIndex];
                    }
                    if (accept) {
                        bestActivity = activityCategory.types[elementIndex];
                        break;
                    }
                    // A real ratio that was not accepted sets -1, and a later -2 entry does not
                    // undo it; for ratios {-2, 40} with no acceptance the category ends at -1.
                    if (value[elementIndex] != -2) {
                        bestActivity = -1;
                    }
                }
            }

            if (ActivityCategory.isValid(bestActivity)) {
                return bestActivity;
            }
            // allInvalid survives only if every category ended at -2, which makes the method
            // return -2 rather than -1.
            allInvalid = allInvalid && (bestActivity == -2);
        }
        if (allInvalid)
            return -2;
        return -1;
    }

    /**
     * messages holds the two random texts, and categories the four categories in search order.
     */
    static ArrayList messages;
    static ActivityGroups groups;
    static ArrayList categories = null;
}
