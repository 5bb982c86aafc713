/*
 * Forwards a today button click to ReportsFragment.requestReport with length 1 and what 1, which
 * requests the report and then navigates.
 */
package eu.dralero.fitplus.mvc.views.fragments;

import android.view.View;

final class ReportsTodayClickListener implements View.OnClickListener{
    //<editor-fold desc="Properties">
    final ReportsFragment fragment;
    //</editor-fold>

    //<editor-fold desc="Life Cycle">
    ReportsTodayClickListener(ReportsFragment fragment)
    {
        this.fragment = fragment;
    }
    //</editor-fold>

    @Override
    public final void onClick(View v)
    {
        fragment.requestReport(1, 1);
    }
}
