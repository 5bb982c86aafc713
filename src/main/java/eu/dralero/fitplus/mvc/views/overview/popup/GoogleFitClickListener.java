/*
 * Click handler that starts the activity from FitController.getLaunchIntent(), using the
 * application context.
 */
package eu.dralero.fitplus.mvc.views.overview.popup;

import android.view.View;

import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.controllers.fit.FitController;

final class GoogleFitClickListener implements View.OnClickListener
{
    final GoogleFitPopup popup;

    GoogleFitClickListener(final GoogleFitPopup gfp)
    {
        this.popup = gfp;
    }

    @Override
    public final void onClick(final View v)
    {
        // Starting an activity from a non-Activity context requires the intent to carry
        // FLAG_ACTIVITY_NEW_TASK.
        AppContext.getApplicationContext().startActivity(FitController.getLaunchIntent());
    }
}
