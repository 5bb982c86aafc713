/*
 * Click handler for the install card's connect step: each tap calls
 * ActivityResultHandler.requestFitConnection.
 */
package eu.dralero.fitplus.mvc.views.overview.install;

import android.view.View;

import eu.dralero.fitplus.mvc.controllers.fit.ActivityResultHandler;

final class ConnectClickListener implements View.OnClickListener {

    final InstallOverviewView owner;

    ConnectClickListener(InstallOverviewView owner){
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v){
        ActivityResultHandler.requestFitConnection();
    }
}
