/*
 * Draws a history chart of daily values into a given display. drawChart copies the period settings
 * from ReportParams into static fields and loads the bucket data for the period unit. It then
 * finds the active-day index range of one activity type, or of a fixed set of four, and adds one
 * labelled set per type. The merged range of those days sets the rounded axis bounds and step
 * through AxisScale. All state is static and shared, so computeRange and drawLabels rely on
 * drawChart having filled it first.
 */
package eu.dralero.fitplus.mvc.views.charts;

import com.db.chart.view.ChartView;

import eu.dralero.b.a.date.DateUtils;
import eu.dralero.b.a.modulo.IntMath;
import eu.dralero.fitplus.R;
import eu.dralero.fitplus.fitness.api.common.ActivityColors;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.history.HistoryLoader;
import eu.dralero.fitplus.mvc.model.app.history.report.ReportParams;
import eu.dralero.fitplus.mvc.analysis.range.IntRange;
import eu.dralero.fitplus.mvc.energy.model.ActivityModel;
import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;
import eu.dralero.fitplus.mvc.views.charts.display.ChartDisplay;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public abstract class ChartBuilder {

static ActivityModel periodData = null;
static int periodType = -1;
static int periodUnit = -1;
static int periodCount = -1;
static int periodStep = -1;
static IntRange maxRange;
static IntRange dataRange;

static int greyColor = -1;

static ChartDisplay chartView;
static ChartView chart;


public static void drawChart(ChartDisplay display) {

	chartView = display;
	chart = chartView.getChartView();
	periodType = ReportParams.periodType;
	periodUnit = ReportParams.periodUnit;
	periodCount = ReportParams.periodCount;
	periodStep = ReportParams.periodStep;
	periodData = HistoryLoader.getBucketRange(periodUnit);
	// Starts min at Integer.MAX_VALUE and max at -1, so the first non-negative bounds from
	// computeRange replace both through Math.min and Math.max.
	maxRange = new IntRange(Integer.MAX_VALUE, -1);
	dataRange = new IntRange();

	greyColor = AppContext.getColor(R.color.google_fit_other_activity_grey);

	chart.reset();

	// 21: summary over several activities
	if (periodType == 21) {
		int[] summaryTypes = new int[]{
			0,
			8,
			7,
			1,
		};

		//first pass to record min and max values :
		IntRange[] maxValues = new IntRange[summaryTypes.length];
		// All ranges are merged into maxRange before any set is drawn, because drawLabels walks
		// maxRange and every set must cover the same days.
		for (int x=0; x<summaryTypes.length; ++x) {
			maxValues[x] = computeRange(summaryTypes[x]);
		}

		for (int x=0; x<summaryTypes.length; ++x) {
			int actType = summaryTypes[x];
			drawLabels(actType, maxValues[x]);
		}

	} else {
		int actType = periodType;
		drawLabels(actType, computeRange(actType));
	}

	// Max is rounded up and min rounded down, then the step comes from the rounded span: a max of
	// 347 and a min of 150 give 400 and 150, and a span of 250 gives a step of 50.
	dataRange.max = AxisScale.roundUp(chartView.computeAxisMax(periodData, maxRange));
	dataRange.min = AxisScale.roundDown(chartView.computeAxisMin(periodData, maxRange));
	int step = AxisScale.rangeStep(dataRange);
	ChartView axisChart = chart.setAxisBorderValues(dataRange.min, dataRange.max, step).setXAxis().setXLabels(com.db.chart.view.AxisController.LabelPosition.OUTSIDE).setYAxis().setYLabels(com.db.chart.view.AxisController.LabelPosition.OUTSIDE);
	axisChart.mAnim = AxisScale.getAnimation();
	axisChart.show();

}

/**
 * Only periodData is dropped; the other static fields keep their values until the next drawChart.
 */
public static void reset() {
	periodData = null;
}

private static IntRange computeRange(int actType) {
	IntRange range = new IntRange(
		periodData.findFirstActiveDay(actType, periodCount),
		periodData.findLastActiveDay(actType, periodCount)
	);
	// Negative bounds are left out of maxRange, so a type with no active day does not widen the
	// axis.
	if (range.min >= 0) {
		maxRange.min = Math.min(maxRange.min, range.min);
	}
	if (range.max >= 0) {
		maxRange.max = Math.max(maxRange.max, range.max);
	}
	return range;
}

private static void drawLabels(int actType, IntRange bounds) {
	// A first active day of -1 gets no set at all, not even an empty one.
	if (bounds.min == -1) {
		return;
	}
	int color = ActivityColors.getColor(actType);
	chartView.createSet(color);
	int range = maxRange.width() + 1;
	// with more than 10 bars, only every labelGap-th bar and both ends get a label
	boolean showEveryLabel = true;
	int labelGap = 1;
	// For 20 bars, labelGap(20) gives a gap of 2, so every even day index is labelled; for 11 bars
	// it gives 1, so all are.
	if (range > 10) {
		showEveryLabel = false;
		labelGap = AxisScale.labelGap(range);
	}
	// Every day index in the merged range gets a value, so all sets have the same bar count.
	for (int x=maxRange.min; x<=maxRange.max; ++x) {
		float barValue = periodData.getDayValue(x, actType, periodCount);
		// Unlabelled bars keep an empty label but are still added.
		String barLabel = "";
		if (showEveryLabel || (IntMath.mod(x, labelGap) == 0) || (x == maxRange.min) || (x == maxRange.max)) {
			long dayStart = periodData.getDayStartMillis(x);
			// Unit 1 labels by time of day in the user's time format, 2 and 5 by short weekday
			// name in the default locale, 3 and 4 by day of month.
			switch (periodUnit) {
				case 1:
					int hourFormat = PreferenceRegistry.generalPreferences.timeFormat;
					Calendar hourCalendar = new GregorianCalendar(TimeZone.getDefault());
					hourCalendar.setTimeInMillis(dayStart);
					barLabel = DateUtils.formatTime(hourCalendar, 1, hourFormat);
					break;

				case 2:
				case 5:
					Calendar dayCalendar = new GregorianCalendar(TimeZone.getDefault());
					dayCalendar.setTimeInMillis(dayStart);
					barLabel = dayCalendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
					break;

				case 3:
				case 4:
					barLabel = String.valueOf(DateUtils.getDayOfMonth(dayStart));
					break;

				default:
					barLabel = "unknown PERIOD type -> error ?";
					break;
			}
		}
		chartView.addValue(color, barLabel, barValue, periodStep);
	}
	// Runs once for each drawn set, so in summary mode the display is shown several times before
	// drawChart sets the axis bounds.
	chartView.showChart();
}

}
