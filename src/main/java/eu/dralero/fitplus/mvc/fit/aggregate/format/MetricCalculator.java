/*
 * Computes a metric for a time period from values in PrefsRegistry.activityStore, scaling each
 * partial-period value up to the whole period. Metric 23 combines four activity durations with the
 * period's remaining still time, each passed to fitProfilePreferences.getCaloriesBurned with its
 * activity code and summed. Any other metric type is the stored value, scaled.
 */
package eu.dralero.fitplus.mvc.fit.aggregate.format;

import eu.dralero.fitplus.fitness.DateUtils;
import eu.dralero.fitplus.mvc.prefs.PrefsRegistry;
import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;

public final class MetricCalculator {
  public static float compute(int metricType, int timeType) {

    float value = 0.0f;
    if (metricType == 23) {

      // converted sum of every activity plus the remaining still time of the period
      float rawWalking = PrefsRegistry.activityStore.getValue(7, timeType);
      float rawRun = PrefsRegistry.activityStore.getValue(8, timeType);
      float rawBike = PrefsRegistry.activityStore.getValue(1, timeType);
      float rawVehicle = PrefsRegistry.activityStore.getValue(0, timeType);


      float scaledWalking =normalize(rawWalking,timeType);
      float scaledRunning = normalize(rawRun,timeType);
      float scaledBike = normalize(rawBike,timeType);
      float scaledVehicle = normalize(rawVehicle,timeType);

      float periodLength = DateUtils.periodLength(timeType);
      // Time not spent walking, running or biking counts as still time; in-vehicle time is also
      // removed only when vehicleCalorieIncluded is set, otherwise it counts as still.
      float stillDuration = periodLength - scaledWalking - scaledRunning - scaledBike;

      if (PreferenceRegistry.generalPreferences.vehicleCalorieIncluded) {
        stillDuration -= scaledVehicle;
      }

      long pointsForStill = PreferenceRegistry.fitProfilePreferences.getCaloriesBurned(3, stillDuration);
      long pointsForWalking = PreferenceRegistry.fitProfilePreferences.getCaloriesBurned(7, scaledWalking);
      long pointsForRunning = PreferenceRegistry.fitProfilePreferences.getCaloriesBurned(8, scaledRunning);
      long pointsForBike = PreferenceRegistry.fitProfilePreferences.getCaloriesBurned(1, scaledBike);
      // Stays 0, and adds nothing, unless vehicleCalorieIncluded is set.
      long pointsForVehicle = 0;
      value = pointsForStill + pointsForWalking + pointsForRunning + pointsForBike;

      if (PreferenceRegistry.generalPreferences.vehicleCalorieIncluded) {
        pointsForVehicle = PreferenceRegistry.fitProfilePreferences.getCaloriesBurned(0, scaledVehicle);
        value += pointsForVehicle;
      }

    } else {
      // Codes other than 23 are passed to the store as they are.
      value = PrefsRegistry.activityStore.getValue(metricType, timeType);

      value = normalize(value, timeType);
    }

    return value;
  }

  // Scales a value measured so far in the period up to the whole period.
  private static float normalize(float value,int timeType){
    // Example: if a quarter of the period has elapsed, a value of 500 becomes 500 / quarter *
    // whole = 2000. When nothing has elapsed yet, the value is returned unscaled, which avoids
    // dividing by zero.
    long periodSoFar = DateUtils.periodLength(eu.dralero.b.a.date.DateUtils.getCurrentTimeMillis(), timeType);
    if (periodSoFar != 0) {
      float timePeriod = DateUtils.periodLength(timeType);
      value = Math.round(value / periodSoFar * timePeriod);
    }
    return value;
  }

}
