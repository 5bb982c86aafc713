/*
 * Overview card for a period report; its constructor only passes the layout's chart ViewStub to
 * AxisScale.showChart and keeps no reference.
 */
package eu.dralero.fitplus.mvc.views.overview;

import android.view.View;
import android.view.ViewStub;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.views.charts.AxisScale;

public final class PeriodReportView extends OverviewView {

    public PeriodReportView(View root) {
        AxisScale.showChart((ViewStub) root.findViewById(R.id.layout_period_report_chart_stub));

    }

}
