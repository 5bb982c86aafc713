/*
 * Forwards a last-30 button click to ReportsFragment.requestReport with length 4 and what 1, which
 * requests the report and then navigates.
 */
package eu.dralero.fitplus.mvc.views.fragments;

import android.view.View;

final class ReportsLast30ClickListener implements View.OnClickListener{
    //<editor-fold desc="Properties">
    final ReportsFragment fragment;
    //</editor-fold>

    //<editor-fold desc="Life Cycle">
    ReportsLast30ClickListener(ReportsFragment fragment)
    {
        this.fragment = fragment;
    }
    //</editor-fold>

    @Override
    public final void onClick(View v)
    {
        fragment.requestReport(4, 1);
    }
}
