/*
 * Forwards an all-time button click to ReportsFragment.requestReport with length 5 and what 4,
 * which requests the report and then navigates.
 */
package eu.dralero.fitplus.mvc.views.fragments;

import android.view.View;

final class ReportsAllTimeClickListener implements View.OnClickListener{
    //<editor-fold desc="Properties">
    final ReportsFragment fragment;
    //</editor-fold>

    //<editor-fold desc="Life Cycle">
    ReportsAllTimeClickListener(ReportsFragment fragment)
    {
        this.fragment = fragment;
    }
    //</editor-fold>

    @Override
    public final void onClick(View v)
    {
        fragment.requestReport(5, 4);
    }
}
