/*
 * Shows the waiting screen for report processing: a tinted spinner with a status text while
 * AppContext.processing is set, and a launch button otherwise. createView inflates the layout,
 * caches its widgets, hooks the button to ReportLaunchClickListener and requests an ad banner;
 * clearViews drops those cached widgets. refresh reads only the shared processing flag, ignoring
 * its intent, and toggles visibility on the cached widgets, so it does nothing before createView
 * or after clearViews.
 */
package eu.dralero.fitplus.mvc.views.fragments.reports;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.views.fragments.BaseFragment;

public final class ProcessingReportFragment extends BaseFragment {

/******************************************************************************************************************************************************************************
**************************************							Members														***********************************
******************************************************************************************************************************************************************************/
    ProgressBar progressBar = null;
    AdView adView = null;
    TextView resultText = null;
    Button launchButton = null;

/******************************************************************************************************************************************************************************
**************************************							Lifecycle													***********************************
******************************************************************************************************************************************************************************/
    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        // Initialisation de la vue
        rootView = inflater.inflate(R.layout.subfragment_reports_processing, container, false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.subfragment_report_processing_progressbar);
        // SRC_IN paints the primary color over the spinner's drawable while keeping the drawable's
        // alpha, so only its visible parts are recolored.
        progressBar.getIndeterminateDrawable().setColorFilter(AppContext.getColor(R.color.primary), PorterDuff.Mode.SRC_IN);
        resultText = (TextView) rootView.findViewById(R.id.subfragment_report_processing_text1);
        launchButton = (Button) rootView.findViewById(R.id.subfragment_report_processing_launch_button);
        launchButton.setOnClickListener(new ReportLaunchClickListener(this));
        adView = (AdView) rootView.findViewById(R.id.subfragment_report_processing_adMob);
        // A request built with no options set; loading starts here, each time the view is created.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void clearViews() {
        // Nulling progressBar also turns refresh into a no-op, because its guard checks only that
        // field.
        progressBar = null;
        adView = null;
        resultText = null;
        launchButton = null;
    }

/******************************************************************************************************************************************************************************
**************************************							UI Callbacks												***********************************
******************************************************************************************************************************************************************************/
    @Override
    public String getTitle() {return AppContext.application.getResources().getString(R.string.report_processing_name);}

/******************************************************************************************************************************************************************************
**************************************							Data Callbacks												***********************************
******************************************************************************************************************************************************************************/
    @Override
    public void refresh(Intent dataIntent) {
        // Checking only progressBar is enough because createView assigns resultText and
        // launchButton alongside it and clearViews nulls them together.
        if(progressBar != null) {
            // The two branches are exact opposites, so the launch button is hidden for as long as
            // processing is set.
            if (AppContext.processing) {
                resultText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden widgets' space, so the layout does
                // not shift when processing starts or ends.
                launchButton.setVisibility(View.INVISIBLE);
            } else {
                resultText.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                launchButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
