/*
 * Runs when the tooltip hide animation ends. It removes the tooltip, clears the owner's
 * tooltipView, and shows a tooltip at the stored point unless the entry index is -1.
 */
package eu.dralero.fitplus.mvc.views.charts.display;

import android.graphics.Rect;

final class TooltipHideTask implements Runnable {

	final LineChartDisplay owner;
	final int entryIndex;
	final int setIndex;
	final Rect bounds;

	TooltipHideTask(LineChartDisplay lcd, int entry, int set, Rect rect) {
		owner = lcd;
		entryIndex = entry;
		setIndex = set;
		bounds = rect;
	}

	@Override
	public final void run() {
		owner.chartView.removeView(owner.tooltipView);
		owner.tooltipView = null;
		
		if (entryIndex != -1) {
			owner.showTooltip(setIndex, entryIndex, bounds);
		}
	}
}
