/*
 * Inflates a stacked bar chart into a view stub and collects bars into one set, each bar carrying
 * the colour passed to addValue.
 */
package eu.dralero.fitplus.mvc.views.charts.display;

import android.view.View;
import android.view.ViewStub;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.analysis.range.IntRange;
import eu.dralero.fitplus.mvc.energy.model.ActivityModel;
import eu.dralero.fitplus.mvc.model.app.history.report.ReportParams;
import eu.dralero.fitplus.mvc.views.charts.mycharts.MyStackBarChartView;

/**
 * Stacked bar chart. The colour passed to createSet is ignored, and the axis minimum is always 0.
 */
public final class StackBarChartDisplay implements ChartDisplay {

	MyStackBarChartView chartView = null;
	com.db.chart.model.BarSet dataSet = null;
	/**
	 * Holds only the most recently added bar.
	 */
	com.db.chart.model.Bar stackEntry;


	public StackBarChartDisplay(ViewStub viewStub) {
		viewStub.setLayoutResource(R.layout.layout_stackbarchart);
		View view = viewStub.inflate();
		chartView = (MyStackBarChartView) view.findViewById(R.id.layout_stackbarchart_chart);
	}


	@Override
	public final com.db.chart.view.ChartView getChartView() {
		return chartView;
	}


	@Override
	public final void createSet(int color) {
		// Replaces any earlier set, so bars added before this call and not yet shown are dropped;
		// must run before addValue.
		dataSet = new com.db.chart.model.BarSet();
	}


	@Override
	public final void addValue(int color, String label, float dataValue, int divisor) {
		// Float division, as in the line display; a divisor of 0 gives an infinite or NaN bar.
		stackEntry = new com.db.chart.model.Bar(label, dataValue / divisor);
		stackEntry.mColor = color;
		dataSet.addBar(stackEntry);
	}


	@Override
	public final void showChart() {
		chartView.addData(dataSet);
	}


	@Override
	public final int computeAxisMin(ActivityModel model, IntRange dayRange) {
		return 0;
	}


	@Override
	public final int computeAxisMax(ActivityModel model, IntRange dayRange) {
		// Truncated before the integer division by periodStep, with arguments 2 and 1 where the
		// line display passes 2 and 2.
		return (int) model.computeValue(
				ReportParams.periodType, 2,
				ReportParams.periodCount, 1,
				dayRange
		) / ReportParams.periodStep;
	}
}
