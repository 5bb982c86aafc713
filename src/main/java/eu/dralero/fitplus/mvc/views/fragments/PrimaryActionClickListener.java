package eu.dralero.fitplus.mvc.views.fragments;

import android.view.View;

import eu.dralero.fitplus.mvc.history.HistoryLoader;
import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;

final class PrimaryActionClickListener implements View.OnClickListener {
    final UserFragment owner;
    PrimaryActionClickListener(UserFragment parent) {owner = parent;}
    @Override
    public final void onClick(View view) {
        PreferenceRegistry.fitProfilePreferences.toggleGender();
        owner.updateGenderIcon();
        HistoryLoader.loadBuckets();
    }
}
