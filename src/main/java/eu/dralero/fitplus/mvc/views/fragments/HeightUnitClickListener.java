/*
 * On tap, switches the stored height unit and has the owning UserFragment refresh its height
 * fields; unlike the gender tap, no history reload follows.
 */
package eu.dralero.fitplus.mvc.views.fragments;

import android.view.View;

import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;

final class HeightUnitClickListener implements View.OnClickListener {
    final UserFragment owner;
    HeightUnitClickListener(UserFragment parent) {owner = parent;}
    @Override
    public final void onClick(View view) {
        PreferenceRegistry.fitProfilePreferences.toggleHeightUnit();
        owner.updateHeightFields();
    }
}
