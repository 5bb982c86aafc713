/*
 * Contract shared by the line and stacked bar displays: createSet starts a set, addValue appends
 * points, and showChart hands the set to the view. The axis bounds come from the activity model
 * and a day range.
 */
package eu.dralero.fitplus.mvc.views.charts.display;

import eu.dralero.fitplus.mvc.analysis.range.IntRange;
import eu.dralero.fitplus.mvc.energy.model.ActivityModel;

public interface ChartDisplay {

	int computeAxisMin(ActivityModel model, IntRange dayRange);

	com.db.chart.view.ChartView getChartView();

	void createSet(int color);

	void addValue(int color, String label, float dataValue, int divisor);

	int computeAxisMax(ActivityModel model, IntRange dayRange);

	void showChart();
}
