/*
 * Lays out the report result screen: a summary view over the whole root, plus four period views,
 * each bound to its own sub-layout and given a fixed integer code. createView builds these
 * wrappers after inflating the layout. clearViews must run only after createView: it first calls
 * AxisScale.clearChart, then calls clear on each period view before dropping all references.
 */
package eu.dralero.fitplus.mvc.views.fragments.reports;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.views.charts.AxisScale;
import eu.dralero.fitplus.mvc.views.fragments.BaseFragment;
import eu.dralero.fitplus.mvc.views.overview.PeriodReportView;
import eu.dralero.fitplus.mvc.views.period.PeriodActivityView;

public final class ReportResultFragment extends BaseFragment {

/******************************************************************************************************************************************************************************
**************************************							Members														***********************************
******************************************************************************************************************************************************************************/
    PeriodReportView summaryView = null;
    PeriodActivityView walkingPeriod = null;
    PeriodActivityView runningPeriod = null;
    PeriodActivityView bikePeriod = null;
    PeriodActivityView vehiclePeriod = null;

/******************************************************************************************************************************************************************************
**************************************							Lifecycle													***********************************
******************************************************************************************************************************************************************************/
    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        // Initialisation de la vue
        rootView = inflater.inflate(R.layout.subfragment_reports_result, container, false);
        // Views
        summaryView = new PeriodReportView(rootView);
        // Each wrapper gets a sub-layout looked up by id in rootView, so those ids must exist in
        // subfragment_reports_result or the wrapper receives null.
        walkingPeriod = new PeriodActivityView(rootView.findViewById(R.id.layout_period_report_walking), 7);
        runningPeriod = new PeriodActivityView(rootView.findViewById(R.id.layout_period_report_running), 8);
        bikePeriod = new PeriodActivityView(rootView.findViewById(R.id.layout_period_report_on_bike), 1);
        vehiclePeriod = new PeriodActivityView(rootView.findViewById(R.id.layout_period_report_in_vehicle), 0);
    }

    @Override
    public void clearViews() {
        AxisScale.clearChart();
        // Views
        walkingPeriod.clear();
        runningPeriod.clear();
        bikePeriod.clear();
        vehiclePeriod.clear();
        // Items
        summaryView = null;
        walkingPeriod = null;
        runningPeriod = null;
        bikePeriod = null;
        vehiclePeriod = null;
    }

/******************************************************************************************************************************************************************************
**************************************							UI Callbacks												***********************************
******************************************************************************************************************************************************************************/
    @Override
    public String getTitle() {return AppContext.application.getResources().getString(R.string.report_result_name);}

/******************************************************************************************************************************************************************************
**************************************							Data Callbacks												***********************************
******************************************************************************************************************************************************************************/

    @Override
    public void refresh(Intent dataIntent) {

    }
}
