/*
 * On tap, switches the stored weight unit and has the owning UserFragment refresh its weight
 * fields; no history reload follows.
 */
package eu.dralero.fitplus.mvc.views.fragments;

import android.view.View;

import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;

final class WeightUnitClickListener implements View.OnClickListener {
    final UserFragment owner;
    WeightUnitClickListener(UserFragment parent) {owner = parent;}
    @Override
    public final void onClick(View view) {
        PreferenceRegistry.fitProfilePreferences.toggleWeightUnit();
        owner.updateWeightFields();
    }
}
