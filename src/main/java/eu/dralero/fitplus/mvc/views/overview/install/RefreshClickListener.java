/*
 * Handles the button after the install intent was launched: each tap re-runs updateState, which
 * redraws the card from the stored status.
 */
package eu.dralero.fitplus.mvc.views.overview.install;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {

    final InstallOverviewView owner;

    RefreshClickListener(InstallOverviewView owner){
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v){
        owner.updateState();
    }

}
