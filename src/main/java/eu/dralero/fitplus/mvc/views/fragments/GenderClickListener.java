/*
 * On tap, flips the stored gender, redraws the owning UserFragment's gender icon, then has
 * HistoryLoader reload its buckets.
 */
package eu.dralero.fitplus.mvc.views.fragments;

import android.view.View;

import eu.dralero.fitplus.mvc.history.HistoryLoader;
import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;

final class GenderClickListener implements View.OnClickListener {
    final UserFragment owner;
    GenderClickListener(UserFragment parent) {owner = parent;}
    @Override
    public final void onClick(View view) {
        PreferenceRegistry.fitProfilePreferences.toggleGender();
        owner.updateGenderIcon();
        HistoryLoader.loadBuckets();
    }
}
