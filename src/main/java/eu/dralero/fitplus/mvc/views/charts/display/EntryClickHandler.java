/*
 * Toggles tooltips on point clicks: with none showing it opens one at the clicked point, otherwise
 * it hides the current one and passes the point on, so a new one opens once hiding ends.
 */
package eu.dralero.fitplus.mvc.views.charts.display;

import android.graphics.Rect;

final class EntryClickHandler implements com.db.chart.listener.OnEntryClickListener {

	final LineChartDisplay owner;


	EntryClickHandler(LineChartDisplay lcd) {
		owner = lcd;
	}


	@Override
	public final void onClick(int setIndex, int entryIndex, Rect rect) {
		if (owner.tooltipView == null) {
			owner.showTooltip(setIndex, entryIndex, rect);
		} else {
			owner.hideTooltip(setIndex, entryIndex, rect);
		}
	}
}
