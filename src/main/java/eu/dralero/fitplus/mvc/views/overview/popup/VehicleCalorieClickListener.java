/*
 * Flips the popup's working vehicleCalorie flag on each tap and sets the switch to match.
 */
package eu.dralero.fitplus.mvc.views.overview.popup;

import android.view.View;

final class VehicleCalorieClickListener implements View.OnClickListener
{
    final SettingsOverviewPopup popup;

    VehicleCalorieClickListener(SettingsOverviewPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public final void onClick(final View v)
    {
        if(this.popup.vehicleCalorie)
            this.popup.vehicleCalorie = false;
        else
            this.popup.vehicleCalorie = true;
        // A tap already toggles a SwitchCompat, so setting it from the field keeps the switch and
        // the flag in step.
        this.popup.vehicleCalorieSwitch.setChecked(this.popup.vehicleCalorie);
    }
}
