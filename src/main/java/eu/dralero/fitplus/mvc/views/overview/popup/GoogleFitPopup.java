/*
 * Google Fit status entry. It shows a launch label when FitController reports the app installed,
 * and an uninstalled notice otherwise, each in its own color. Tapping the layout starts the Fit
 * launch intent. bind does nothing.
 */
package eu.dralero.fitplus.mvc.views.overview.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.controllers.fit.FitController;
import eu.dralero.fitplus.mvc.views.navigation.NavigationManager;

public final class GoogleFitPopup extends PopupBase
{
    LinearLayout layout;
    TextView statusText = null;

    public GoogleFitPopup(View rootView)
    {
        this.layout = (LinearLayout) rootView.findViewById(R.id.layout_google_fit_layout);
        this.statusText = (TextView) rootView.findViewById(R.id.layout_google_fit_text);
        // If the status view is absent, no text is set and no click listener is attached.
        if(this.statusText!=null)
        {
            // Installed: "Launch" label in the primary text color. Not installed: the uninstalled
            // notice in the primary color.
            if(FitController.isInstalled())
            {
                this.statusText.setText(AppContext.application.getText(R.string.Launch));
                this.statusText.setTextColor(AppContext.getColor(R.color.primary_text));
            }
            else
            {
                this.statusText.setText(AppContext.application.getText(R.string.fit_uninstalled));
                this.statusText.setTextColor(AppContext.getColor(R.color.primary));
            }
            // The listener is attached in both cases, so the layout responds to taps even when the
            // uninstalled notice is shown.
            this.layout.setOnClickListener(new GoogleFitClickListener(this));
        }
    }

    @Override
    public final void bind(NavigationManager nm)
    {
    }
}
