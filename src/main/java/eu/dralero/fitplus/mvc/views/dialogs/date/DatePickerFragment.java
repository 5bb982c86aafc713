/*
 * Lets the user pick a date of birth in a dialog and saves it to the fit profile preferences. The
 * dialog opens on the stored birth date, or, when none is stored (marked by -1), on the first day
 * of the year 25 years before the current one. Setting a date saves it, reloads the history
 * buckets and calls IntentChecker.notifyChange(5).
 */
package eu.dralero.fitplus.mvc.views.dialogs.date;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.controllers.core.IntentChecker;
import eu.dralero.fitplus.mvc.history.HistoryLoader;
import eu.dralero.fitplus.mvc.prefs.store.FitProfilePreferences;
import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener
{
    @Override
    public final Dialog onCreateDialog() {
        int day;
        int month;
        int year;
        Calendar c = new GregorianCalendar(TimeZone.getDefault());
        if( PreferenceRegistry.fitProfilePreferences.dateOfBirthMillis == -1 ) {
            year	= ((c.get(Calendar.YEAR))-25);
            // Calendar months are zero-based, so month 0 with day 1 opens on the first day of that
            // year.
            month	= 0;
            day    	= 1;
        }else{
            c.setTimeInMillis(PreferenceRegistry.fitProfilePreferences.dateOfBirthMillis);
            year	= c.get(Calendar.YEAR);
            month	= c.get(Calendar.MONTH);
            day    	= c.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog dp = new DatePickerDialog(
                mActivity,
                R.style.MyDatePickerDialogStyle,
                this, year, month, day);
        return dp;
    }

    @Override
    public final void onDateSet(
            final DatePicker view, final int year,
            final int month, final int day) {
        FitProfilePreferences fp = PreferenceRegistry.fitProfilePreferences;
        // Only day, month and year are set, so the stored millis keep the time of day at the
        // moment the date is picked.
        Calendar date = new GregorianCalendar(TimeZone.getDefault());
        date.set(Calendar.DAY_OF_MONTH, day);
        date.set(Calendar.MONTH, month);
        date.set(Calendar.YEAR, year);
        fp.dateOfBirthMillis = date.getTimeInMillis();
        PreferenceRegistry.fitProfilePreferences.save();
        HistoryLoader.loadBuckets();
        IntentChecker.notifyChange(5);
    }
}
