/*
 * Turns a float metric into display text chosen by metric type: 21 as a duration, 22 as a step
 * count, 27 as a distance in meters, and anything else as a count labelled kcal. Durations, steps
 * and counts are rounded to whole numbers first, and the text resources come from AppContext.
 */
package eu.dralero.fitplus.mvc.fit.aggregate.format;

import android.content.Context;

import eu.dralero.b.a.date.DateUtils;
import eu.dralero.b.a.text.TextUtils;
import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;

public final class MetricFormatter {

  public static String formatMetric(float value, int metricType) {
    if (metricType == 21) {
      // Passing -1 as suffixId means no suffix is appended.
      return MetricFormatter.formatWithSuffix(Math.round(value), R.string.zero_data, -1);
    } else if (metricType == 22) {
      return MetricFormatter.formatSteps(Math.round(value));
    } else if (metricType == 27) {
      return MetricFormatter.formatDistance(value, false);
    } else {
      return MetricFormatter.formatCount(Math.round(value), R.string.kcal, R.string.kcal);
    }
  }

  public static String formatWithSuffix(float duration, int readableFormatId, int suffixId) {

    StringBuilder sb = new StringBuilder();


    // The cast drops any fractional part before formatting.
    sb.append(DateUtils.formatDuration((long) duration, AppContext.getApplicationContext(), readableFormatId, false));

    // Both conditions must hold, so a zero duration never gets a suffix.
    if (duration != 0 && suffixId != -1) {
      sb.append(" " + AppContext.getString(suffixId));
    }

    return sb.toString();
  }

  public static String formatSteps(float count) {

    return formatCountStrings(count, R.string.no_step, R.string.step, R.string.steps);
  }

  /**
   * Zero yields AppContext.zeroDataText. A count of exactly 1 takes the singular label and any
   * other count the plural one. A label id of -1 leaves only the number and its trailing space.
   */
  public static String formatCount(float count, int stringSingleId, int stringMultiId) {
    StringBuilder sb = new StringBuilder();
    if (count == 0) {
      sb.append(AppContext.zeroDataText);
    } else {
      final Context appContext = AppContext.getApplicationContext();

      String numberAsString = TextUtils.formatNumber(count);
      numberAsString += " ";
      sb.append(numberAsString);

      if (count == 1) {
        if (stringSingleId != -1) {
          CharSequence newNumberAsString = appContext.getText(stringSingleId);
          sb.append(newNumberAsString);
        }
      } else {
        if (stringMultiId != -1) {
          CharSequence newNumberAsString = appContext.getText(stringMultiId);
          sb.append(newNumberAsString);
        }
      }
    }

    return sb.toString();
  }

  /**
   * Unlike formatCount, zero uses the text of stringZeroId and the labels are decapitalized; for
   * example, 1 yields the number, a space and the lowercased singular step text.
   */
  public static String formatCountStrings(float count, int stringZeroId, int stringSingleId, int stringMultiId) {
    StringBuilder sb = new StringBuilder();
    final Context appContext = AppContext.getApplicationContext();

    if (count == 0) {

      CharSequence countAsString = appContext.getText(stringZeroId);
      sb.append(countAsString);

    } else {
      String numberAsString = TextUtils.formatNumber(count);

      numberAsString += " ";
      sb.append(numberAsString);

      if (count == 1) {
        if (stringSingleId != -1) {
          String newNumberAsString = appContext.getString(stringSingleId);
          newNumberAsString = TextUtils.decapitalize(newNumberAsString);
          sb.append(newNumberAsString);
        }
      } else {
        if (stringMultiId != -1) {
          String newNumberAsString = appContext.getString(stringMultiId);
          newNumberAsString = TextUtils.decapitalize(newNumberAsString);
          sb.append(newNumberAsString);
        }
      }
    }

    return sb.toString();
  }

  /**
   * Examples with a space separator: 750 gives "750" plus the meter acronym; 3450 gives "3", the
   * kilometer acronym, then "400" and the meter acronym; 12345 gives only "12" and the kilometer
   * acronym, because meters are dropped from 10 km up.
   */
  public static String formatDistance(float distanceInMeters, boolean shouldInsertMultiline) {
    StringBuilder sb = new StringBuilder();

    final Context appContext = AppContext.getApplicationContext();

    String separator = " ";
    if (shouldInsertMultiline) {
      separator = "\n";
    }

    if (distanceInMeters == 0.0) {
      sb.append(AppContext.zeroDataText);
    } else {
      // The cast drops fractional meters.
      long distance = (long) distanceInMeters;

      boolean shouldAppendMeters = false;
      boolean shouldNormalizeByOneHundred = false;

      if (distance < 1000) {
        shouldAppendMeters = true;
      } else {
        shouldAppendMeters = false;
        shouldNormalizeByOneHundred = false;

        // Integer division leaves the whole kilometers, and the next line keeps the meter
        // remainder, e.g. 3450 gives 3 and 450.
        long kilometer = distance / 1000;
        distance -= kilometer * 1000;
        // below 10 km the remaining meters are shown, rounded down to hundreds
        if (kilometer < 10) {
          shouldAppendMeters = true;
          shouldNormalizeByOneHundred = true;
        }

        sb.append(kilometer + " ");
        String kilometerString = appContext.getString(R.string.kilometer_acronym);
        sb.append(kilometerString);
        if (shouldAppendMeters) {
          sb.append(separator);
        }
      }


      // A remainder under 100 m that is rounded down to hundreds shows no meters.
      if (shouldAppendMeters && distance >= (shouldNormalizeByOneHundred ? 100 : 1)) {

        if (shouldNormalizeByOneHundred) {

          // Dividing and then multiplying by 100 truncates the remainder to hundreds: 450 becomes
          // 400.
          distance = distance / 100;
          distance = distance * 100;
        }
        sb.append(distance + " ");
        String meterString = appContext.getString(R.string.meter_acronym);
        sb.append(meterString);
      }
    }

    return sb.toString();
  }

}
