/*
 * Click handler for the overview refresh button: each tap calls AppInitializer.refresh(), and
 * nothing in the view itself changes here.
 */
package eu.dralero.fitplus.mvc.views.overview.period.refresh;

import android.view.View;

import eu.dralero.fitplus.mvc.controllers.core.AppInitializer;

final class RefreshButtonListener implements View.OnClickListener
{
    final RefreshOverviewView owner;

    RefreshButtonListener(RefreshOverviewView owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v)
    {
        AppInitializer.refresh();
    }
}
