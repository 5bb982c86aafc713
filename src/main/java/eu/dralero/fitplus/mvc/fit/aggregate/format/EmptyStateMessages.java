/*
 * Builds a "no data yet" text: a fixed header followed by one randomly picked line. On the first
 * call the five message lists are loaded from string resources, and later calls reuse them. For
 * walking, running and biking codes an activity-specific line is chosen only when
 * RandomUtils.chance(40) is true, the in-vehicle code always gets one, and everything else falls
 * back to a global line.
 */
package eu.dralero.fitplus.mvc.fit.aggregate.format;

import eu.dralero.b.a.random.RandomUtils;
import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;

import java.util.ArrayList;

/**
 * Random messages shown while there is no data yet; the texts are loaded on first use.
 */
public final class EmptyStateMessages {

  static ArrayList globalMessages;
  static ArrayList walkingMessages;
  static ArrayList runningMessages;
  static ArrayList bikingMessages;
  static ArrayList vehicleMessages;

  /**
   * Cleared only after all five lists are filled, so the loading block runs at most once per
   * successful pass.
   */
  static boolean needsInit = true;

  public static String messageFor(int field) {

    boolean hasActivityMessage = false;

    if (EmptyStateMessages.needsInit) {
      EmptyStateMessages.globalMessages = new ArrayList(4);
      EmptyStateMessages.globalMessages.add(AppContext.getString(R.string.no_data_fit_global_1));
      EmptyStateMessages.globalMessages.add(AppContext.getString(R.string.no_data_fit_global_2));
      EmptyStateMessages.globalMessages.add(AppContext.getString(R.string.no_data_fit_global_3));
      EmptyStateMessages.globalMessages.add(AppContext.getString(R.string.no_data_fit_global_4));

      EmptyStateMessages.walkingMessages = new ArrayList(1);
      EmptyStateMessages.walkingMessages.add(AppContext.getString(R.string.no_data_fit_walking_1));

      EmptyStateMessages.runningMessages = new ArrayList(1);
      EmptyStateMessages.runningMessages.add(AppContext.getString(R.string.no_data_fit_running_1));

      EmptyStateMessages.bikingMessages = new ArrayList(1);
      EmptyStateMessages.bikingMessages.add(AppContext.getString(R.string.no_data_fit_on_bicycle_1));

      EmptyStateMessages.vehicleMessages = new ArrayList(2);
      EmptyStateMessages.vehicleMessages.add(AppContext.getString(R.string.no_data_fit_in_vehicle_1));
      EmptyStateMessages.vehicleMessages.add(AppContext.getString(R.string.no_data_fit_in_vehicle_2));

      EmptyStateMessages.needsInit = false;
    }

    StringBuilder sb = new StringBuilder();

    // The trailing space separates the header from the picked line.
    String header = AppContext.getString(R.string.no_data_yet) + " ";
    sb.append(header);

    if (field == 7) {
      // When this check fails, hasActivityMessage stays false and a global line is used instead.
      if (RandomUtils.chance(40)) {
        String walking=(String) RandomUtils.pickRandom(EmptyStateMessages.walkingMessages);
        sb.append(walking);
        hasActivityMessage = true;
      }
    } else if (field == 8) {
      if (RandomUtils.chance(40)) {
        String running=(String) RandomUtils.pickRandom(EmptyStateMessages.runningMessages);
        sb.append(running);
        hasActivityMessage = true;
      }
    } else if (field == 1) {
      if (RandomUtils.chance(40)) {
        String biking=(String) RandomUtils.pickRandom(EmptyStateMessages.bikingMessages);
        sb.append(biking);
        hasActivityMessage = true;
      }
    } else if (field == 0) {
      // Unlike the other activity codes, the in-vehicle code skips the chance check and always
      // gets a vehicle line.
      String vehicle =(String) RandomUtils.pickRandom(EmptyStateMessages.vehicleMessages);
      sb.append(vehicle);
      hasActivityMessage = true;
    }

    // Reached for any code other than 7, 8, 1 or 0, and for those three whose chance check failed.
    if (!hasActivityMessage) {
      String global =(String)RandomUtils.pickRandom(EmptyStateMessages.globalMessages);
      sb.append(global);
    }

    return sb.toString();
  }
}
