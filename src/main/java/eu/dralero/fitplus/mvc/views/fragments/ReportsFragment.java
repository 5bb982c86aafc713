/*
 * Shows four report buttons and turns each click into a report request. Each button gets its own
 * listener holding this fragment, and each listener calls requestReport with a fixed length and
 * what pair. requestReport hands the pair to GetReportService and then has the host MainActivity's
 * view controller navigate to 11. refresh has nothing to update.
 */
package eu.dralero.fitplus.mvc.views.fragments;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import eu.dralero.fitplus.MainActivity;
import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.controllers.services.reports.GetReportService;
import eu.dralero.fitplus.mvc.app.AppContext;

public final class ReportsFragment extends BaseFragment {


    //<editor-fold desc="Properties">
    Button todayButton = null;
    Button thisWeekButton = null;
    Button last30Button = null;
    Button allTimeButton = null;
    //</editor-fold>

    //<editor-fold desc="Life cycle">
    @Override public void createView(LayoutInflater inflater, ViewGroup parent)
    {
        rootView = inflater.inflate(R.layout.fragment_reports, parent, false);

        // get views
        //noinspection ConstantConditions
        todayButton = (Button) rootView.findViewById(R.id.fragment_report_today_button);
        //noinspection ConstantConditions
        todayButton.setOnClickListener(new ReportsTodayClickListener(this));
        //noinspection ConstantConditions
        thisWeekButton = (Button) rootView.findViewById(R.id.fragment_report_thisweek_button);
        //noinspection ConstantConditions
        thisWeekButton.setOnClickListener(new ReportsThisWeekClickListener(this));
        //noinspection ConstantConditions
        last30Button = (Button) rootView.findViewById(R.id.fragment_report_last30_button);
        //noinspection ConstantConditions
        last30Button.setOnClickListener(new ReportsLast30ClickListener(this));
        //noinspection ConstantConditions
        allTimeButton = (Button) rootView.findViewById(R.id.fragment_report_alltime_button);
        //noinspection ConstantConditions
        allTimeButton.setOnClickListener(new ReportsAllTimeClickListener(this));
    }

    /**
     * Only the button references are dropped here; BaseFragment.onDestroyView then drops rootView.
     */
    @Override public void clearViews()
    {
        todayButton = null;
        thisWeekButton = null;
        last30Button = null;
        allTimeButton = null;
    }

    @Override public String getTitle()
    {
        return AppContext.application.getResources().getString(R.string.report_name);
    }

    /**
     * Left empty because the buttons hold no state that needs redrawing.
     */
    @Override public void refresh(Intent data)
    {

    }
    //</editor-fold>

    //<editor-fold desc="Helpers">
    final void requestReport(int length, int what)
    {
        // The buttons use these pairs: today 1,1; this week 2,1; last 30 4,1; all time 5,4. The
        // request goes out before navigation. The cast below requires the fragment to be hosted by
        // a MainActivity.
        GetReportService.requestReport(length, what);
        ((MainActivity) mActivity).viewController.navigateTo(11, false);
    }
    //</editor-fold>

}
