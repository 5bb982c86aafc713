/*
 * Drives the user page's pickers through Robolectric and checks the indicators the profile yields:
 * BMI after weight and height, body fat after the birth date, and calories after the gender. pick
 * opens a number dialog, types into it and confirms, and each entry is saved at once, as the
 * reload at the end of the first test shows. The second test shows that turning sync on starts a
 * refresh.
 */
package eu.dralero.fitplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import eu.dralero.fitplus.mvc.prefs.store.FitProfilePreferences;
import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;

/**
 * The user page: pickers fill the profile, which is saved and gives BMI and body fat.
 */
public class UserProfileTest extends AppTestCase {

    /**
     * Set by each test; pick and info find views through it.
     */
    MainActivity activity;

    /**
     * Taps a picker button, takes the newest dialog as an AlertDialog whose view is an EditText,
     * types the number and confirms. A button that opens another kind of dialog fails the casts.
     */
    void pick(int buttonId, String number) {
        activity.findViewById(buttonId).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) org.robolectric.Shadows.shadowOf(dialog).getView()).setText(number);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * id finds the included info block and part the text inside it, because the same part ids
     * repeat in every block.
     */
    String info(int id, int part) {
        return ((TextView) activity.findViewById(id).findViewById(part)).getText().toString();
    }

    @Test
    public void pickersFillTheProfileAndIndicators() throws Exception {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("EXTRA_FRAGMENT_ID", R.id.navigation_item_user);
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(R.id.navigation_item_user, activity.viewController.selectedId);
        assertEquals("?", info(R.id.fragment_user_BMI, R.id.layout_user_info_value));
        assertEquals(activity.getString(R.string.get_BFP), info(R.id.fragment_user_BFP, R.id.layout_user_info_comment));

        pick(R.id.fragment_user_weight_button, "75");
        // The synced height is not known yet: no BMI.
        assertEquals("?", info(R.id.fragment_user_BMI, R.id.layout_user_info_value));
        pick(R.id.fragment_user_height_cm_button, "180");
        runServices();
        // 75 kg over 1.80 m squared is 75 / 3.24 = 23.15, shown as 23 with a trailing space;
        // runServices first lets the synced height come back.
        assertEquals("23 ", info(R.id.fragment_user_BMI, R.id.layout_user_info_value));
        assertEquals("?", info(R.id.fragment_user_BFP, R.id.layout_user_info_value));

        // With sync on, the height was sent to the fitness service in metres.
        DataReadRequest.Builder read = new DataReadRequest.Builder().read(DataType.TYPE_HEIGHT).setTimeRange(todayStart(), System.currentTimeMillis() + 1, TimeUnit.MILLISECONDS);
        // The range ends one millisecond past now, so a point written in this same millisecond
        // still falls inside it.
        DataReadResult heights = Fitness.HistoryApi.readData(null, read.build()).await(30L, TimeUnit.SECONDS);
        // 180 cm is sent as 1.8 m; the 0.001 tolerance allows for float error.
        assertEquals(1.8f, heights.dataSets.get(0).dataPoints.get(0).getValue(com.google.android.gms.fitness.data.Field.FIELD_HEIGHT).asFloat(), 0.001f);

        activity.findViewById(R.id.fragment_user_dateofbirth_button).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Born on 1 January thirty years ago, so the age is 30 on any day of this year; month 0 in
        // updateDate is January.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 30;
        picker.updateDate(year, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Worked through: 27.78 + 6.9 - 5.4 - 10.8 = 18.48, shown as 18.
        idle();
        // 23.15 * 1.2 + 0.23 * 30 - 5.4 - 10.8 (gender 0)
        assertEquals("18 ", info(R.id.fragment_user_BFP, R.id.layout_user_info_value));
        // Gender 1: an hour of walking at 103 bpm burns
        // (30 * 0.074 - 75 * 0.05741 + 103 * 0.4472 - 20.4022) / 4.184 kcal a minute.
        activity.findViewById(R.id.fragment_user_gender_button).performClick();
        // One tap on the gender button changes it from 0 to 1.
        assertEquals(1, PreferenceRegistry.fitProfilePreferences.gender);
        // The formula gives 23.57 / 4.184 = 5.63 kcal a minute, and 60 minutes of that is 338;
        // 3600000f is the hour in milliseconds.
        assertEquals(338L, PreferenceRegistry.fitProfilePreferences.getCaloriesBurned(7, 3600000f));

        // Without sync, in pounds: 165 lbs is 74.8 kg.
        activity.findViewById(R.id.fragment_user_synchronize_switch).performClick();
        assertFalse(PreferenceRegistry.fitProfilePreferences.syncWithGoogleFit);
        // The unit button switches weight to pounds before the next entry.
        activity.findViewById(R.id.fragment_user_weight_unit_button).performClick();
        pick(R.id.fragment_user_weight_button, "165");
        // 165 × 0.45359 = 74.84 kg, and 74.84 / 3.24 = 23.1, still shown as 23.
        assertEquals("23 ", info(R.id.fragment_user_BMI, R.id.layout_user_info_value));

        // Saved: a fresh load reads the same profile.
        FitProfilePreferences reloaded = new FitProfilePreferences();
        // A new instance loads from storage, so matching values prove each picker saved its entry.
        reloaded.load();
        assertEquals(180f, reloaded.getHeightCm(), 0.01f);
        assertEquals(74.84f, reloaded.getWeightKg(), 0.01f);
        assertTrue(reloaded.hasCompleteProfile());
    }

    @Test
    public void syncSwitchedOnRefreshes() throws Exception {
        // Sync starts off so that the single click turns it on.
        PreferenceRegistry.fitProfilePreferences.syncWithGoogleFit = false;
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("EXTRA_FRAGMENT_ID", R.id.navigation_item_user);
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        View sync = activity.findViewById(R.id.fragment_user_synchronize_switch);
        sync.performClick();
        assertTrue(PreferenceRegistry.fitProfilePreferences.syncWithGoogleFit);
        // getNextStartedService takes the oldest started service off the list, so the refresh must
        // be the first service this test started.
        Intent refresh = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertTrue(refresh.getComponent().getClassName().endsWith("GetFitDataService"));
    }
}
