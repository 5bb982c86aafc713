/*
 * Holds the time format, the first day of week and the vehicle-calorie flag, read and written
 * under fixed keys. WeeklyActivityModel reads firstDayOfWeek through PreferenceRegistry to turn
 * day indexes into weekdays.
 */
package eu.dralero.fitplus.mvc.prefs.store;

import android.content.SharedPreferences;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import eu.dralero.b.a.date.DateUtils;
import eu.dralero.fitplus.mvc.prefs.base.PreferenceGroup;

public final class GeneralPreferences extends PreferenceGroup {
    public int timeFormat;
    public int firstDayOfWeek;
    public boolean vehicleCalorieIncluded;

    @Override
    public final void readFrom(SharedPreferences prefs) {
        this.timeFormat = prefs.getInt("timeFormat", DateUtils.TIME_FORMAT_24H);
        // Without a stored value, the week starts where the device's default-locale calendar
        // starts it.
        this.firstDayOfWeek = prefs.getInt("firstDayOfWeek", (new GregorianCalendar(TimeZone.getDefault())).getFirstDayOfWeek());
        this.vehicleCalorieIncluded = prefs.getBoolean("takingVehicleCalorieIntoAccount", true);
    }

    @Override
    public final void writeTo(SharedPreferences.Editor editor) {
        editor.putInt("firstDayOfWeek", this.firstDayOfWeek);
        editor.putBoolean("takingVehicleCalorieIntoAccount", this.vehicleCalorieIncluded);
        editor.putInt("timeFormat", this.timeFormat);
    }
}
