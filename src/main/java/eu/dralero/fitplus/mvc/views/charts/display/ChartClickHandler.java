/*
 * Hides the owning line chart's tooltip when the chart itself is clicked; the -1 entry means no
 * new tooltip follows.
 */
package eu.dralero.fitplus.mvc.views.charts.display;

import android.view.View;

final class ChartClickHandler implements View.OnClickListener {

	final LineChartDisplay owner;

	ChartClickHandler(LineChartDisplay lcd) {
		owner = lcd;
	}


	@Override
	public final void onClick(View view) {
		if (owner.tooltipView != null) {
			owner.hideTooltip(-1, -1, null);
		}
	}
}
