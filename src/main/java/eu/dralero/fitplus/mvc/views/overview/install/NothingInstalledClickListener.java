/*
 * Handles the button in the nothing-installed state: it stores install status 2, then animates the
 * card to the fit step; the order matters because animateToState reads the stored status.
 */
package eu.dralero.fitplus.mvc.views.overview.install;

import android.view.View;

import eu.dralero.fitplus.mvc.prefs.PrefsRegistry;

final class NothingInstalledClickListener implements View.OnClickListener{

    final InstallOverviewView owner;

    NothingInstalledClickListener(InstallOverviewView owner){
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v){
        PrefsRegistry.installPrefs.setInstallStatus(2);
        owner.animateToState();
    }
}
