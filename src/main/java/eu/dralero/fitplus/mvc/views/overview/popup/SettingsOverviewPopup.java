/*
 * Settings popup for the first day of week and the vehicle-calorie option. Its two click listeners
 * change only the working fields and refresh the shown widgets. bind compares those fields with
 * generalPreferences and writes back any difference. When the vehicle flag changed, bind
 * recomputes the calories of the three activities and the periods. It then saves once, refreshing
 * the app for a day change and sending notification 4 for a vehicle change.
 */
package eu.dralero.fitplus.mvc.views.overview.popup;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.controllers.core.AppInitializer;
import eu.dralero.fitplus.mvc.controllers.core.IntentChecker;
import eu.dralero.fitplus.mvc.prefs.PrefsRegistry;
import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;
import eu.dralero.fitplus.mvc.views.navigation.NavigationManager;

/**
 * Edits two general preferences locally. The changes reach PreferenceRegistry.generalPreferences only when
 * bind runs.
 */
public final class SettingsOverviewPopup extends PopupBase
{
    /**
     * This stays null until the constructor assigns it; VehicleCalorieClickListener needs it set
     * before it calls setChecked.
     */
    SwitchCompat vehicleCalorieSwitch = null;
    /**
     * Working copies are taken from generalPreferences at construction; clicks change only these
     * fields.
     */
    boolean vehicleCalorie = PreferenceRegistry.generalPreferences.vehicleCalorieIncluded;
    //1: sunday, 2: monday, 3: tuesday, 4: wednesday, 5: thursday, 6: friday, 7: saturday
    int dayOfWeek = PreferenceRegistry.generalPreferences.firstDayOfWeek;

    FrameLayout dayLayout;
    TextView monday, tuesday, wednesday, thursday, friday, saturday, sunday;

    public SettingsOverviewPopup(View rootView)
    {
        // Field initializers have already run before this body, so updateDayViews below shows the
        // stored first day.
        dayLayout = (FrameLayout) rootView.findViewById(R.id.layout_popup_settings_overview_day_layout);
        monday = (TextView) rootView.findViewById(R.id.layout_popup_settings_overview_monday);
        tuesday = (TextView) rootView.findViewById(R.id.layout_popup_settings_overview_tuesday);
        wednesday = (TextView) rootView.findViewById(R.id.layout_popup_settings_overview_wednesday);
        thursday = (TextView) rootView.findViewById(R.id.layout_popup_settings_overview_thursday);
        friday = (TextView) rootView.findViewById(R.id.layout_popup_settings_overview_friday);
        saturday = (TextView) rootView.findViewById(R.id.layout_popup_settings_overview_saturday);
        sunday = (TextView) rootView.findViewById(R.id.layout_popup_settings_overview_sunday);
        dayLayout.setOnClickListener(new DayClickListener(this));
        updateDayViews();

        vehicleCalorieSwitch = (SwitchCompat) rootView.findViewById(R.id.layout_popup_settings_overview_vehicle_calorie_switch);
        // setChecked sets the switch from the working copy, which matches the stored preference
        // until the first click.
        vehicleCalorieSwitch.setOnClickListener(new VehicleCalorieClickListener(this));
        vehicleCalorieSwitch.setChecked(vehicleCalorie);
    }

    /**
     * Hides all seven labels, then shows only the one for dayOfWeek. For example, 2 leaves only
     * monday visible. A value outside 1–7 leaves every label hidden.
     */
    final void updateDayViews()
    {
        monday.setVisibility(View.INVISIBLE);
        tuesday.setVisibility(View.INVISIBLE);
        wednesday.setVisibility(View.INVISIBLE);
        thursday.setVisibility(View.INVISIBLE);
        friday.setVisibility(View.INVISIBLE);
        saturday.setVisibility(View.INVISIBLE);
        sunday.setVisibility(View.INVISIBLE);
        switch(dayOfWeek)
        {
            case 1:
                sunday.setVisibility(View.VISIBLE);
                break;
            case 2:
                monday.setVisibility(View.VISIBLE);
            break;
            case 3:
                tuesday.setVisibility(View.VISIBLE);
                break;
            case 4:
                wednesday.setVisibility(View.VISIBLE);
                break;
            case 5:
                thursday.setVisibility(View.VISIBLE);
                break;
            case 6:
                friday.setVisibility(View.VISIBLE);
                break;
            case 7:
                saturday.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void bind(NavigationManager nm)
    {
        // The icon is set only when a navigation item is selected; otherwise this step is skipped.
        if(nm.selectedItem!=null)
            nm.selectedItem.setIcon(nm.activity.getResources().getDrawable(R.drawable.ic_action_action_settings));

        // These flags record what differed, so each follow-up step below runs only for the setting
        // that actually changed.
        boolean dayChanged = false;
        boolean vehicleChanged = false;
        // The new values are written before the recalculations, so the refreshCalories calls run
        // after generalPreferences already holds the new flag.
        if(dayOfWeek!= PreferenceRegistry.generalPreferences.firstDayOfWeek)
        {
            PreferenceRegistry.generalPreferences.firstDayOfWeek=dayOfWeek;
            dayChanged = true;
        }
        if(vehicleCalorie!= PreferenceRegistry.generalPreferences.vehicleCalorieIncluded)
        {
            PreferenceRegistry.generalPreferences.vehicleCalorieIncluded=vehicleCalorie;
            vehicleChanged = true;
        }
        if(vehicleChanged)
        {
            // Only the vehicle flag triggers recalculation. A day change alone skips it, and only
            // the three activities and the periods are refreshed.
            PrefsRegistry.activityStore.primaryActivity.refreshCalories();
            PrefsRegistry.activityStore.secondaryActivity.refreshCalories();
            PrefsRegistry.activityStore.tertiaryActivity.refreshCalories();
            PrefsRegistry.activityStore.refreshPeriods();
        }
        // If nothing differed, bind only changes the icon. A second bind with the same values
        // therefore neither saves nor refreshes.
        if(dayChanged || vehicleChanged) {
            //changements and persist
            PreferenceRegistry.generalPreferences.save();
            if(dayChanged)
                AppInitializer.refresh();
            if(vehicleChanged)
                IntentChecker.notifyChange(4);
        }
    }
}
