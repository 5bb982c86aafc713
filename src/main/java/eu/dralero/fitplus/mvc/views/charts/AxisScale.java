package eu.dralero.fitplus.mvc.views.charts;

import android.view.ViewStub;

import eu.dralero.fitplus.mvc.model.app.history.report.ReportParams;
import eu.dralero.fitplus.mvc.analysis.range.IntRange;
import eu.dralero.fitplus.mvc.views.charts.display.LineChartDisplay;
import eu.dralero.fitplus.mvc.views.charts.display.StackBarChartDisplay;

public final class AxisScale {

static com.db.chart.view.animation.Animation animation = null;
static boolean initialized = false;


//predefined step sizes to use with amounts :
static int[] stepBases = {
	1,2,3,4,5,6,8,9,
	10,11,12,13,14,15,20,25,
	30,40,50,60,70,80,90,100
};
//step to use for each entry of stepBases
static int[] stepExponents = {
	1,1,1,1,1,1,1,1,
	2,2,2,2,2,2,5,5,
	5,5,10,10,10,10,10,10,
	20
};
//alternative tables, used for label gaps :
static int[] secondaryBases =  {1, 2, 5, 10, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90, 100};
static int[] secondaryExponents = {1, 1, 1, 1, 1, 2, 2, 5, 10, 10, 10, 10, 10, 10, 20};


/**
 * Chart type 1 draws stacked bars and 2 a line chart; any other type draws nothing.
 */
public static void showChart(ViewStub chartView) {
	if (ReportParams.chartType == 1) {
		ChartBuilder.drawChart(new StackBarChartDisplay(chartView));
	} else if (ReportParams.chartType == 2) {
		ChartBuilder.drawChart(new LineChartDisplay(chartView));
	}
}

public static int roundUp(int maxValue) {
	return niceStepFor(maxValue, 1);
}

/**
 * Rounds down to the largest table entry not above the value, scaled back up: 347 becomes 34 times
 * 10, then 30, giving 300. Values below 1 are returned unchanged.
 */
public static int roundDown(int minValue) {
	int[] axisDivisors = stepTable(1);
	int factor = 1;
	int value = minValue;
	while(value > 100) {
		value /= 10;
		factor *= 10;
	}
	for (int x=axisDivisors.length-1; x>=0; --x) {
		if (value >= axisDivisors[x]) {
			value = axisDivisors[x];
			break;
		}
	}
	return value * factor;
}

public static int labelGap(int range) {
	int valueStep = niceStepFor(range, 2);
	return scaledStep(valueStep, 0, 2);
}

public static int rangeStep(IntRange range) {
	return scaledStep(range.max, range.min, 1);
}


/**
 * Built once and shared by every chart drawn afterwards, so changes to it affect all of them.
 */
public static com.db.chart.view.animation.Animation getAnimation() {
	if (animation == null) {
		com.db.chart.view.animation.Animation chartSettings = new com.db.chart.view.animation.Animation();
		chartSettings.mAlphaSpeed = -1;
		chartSettings.mEasing = new com.db.chart.view.animation.easing.cubic.CubicEaseOut();
		chartSettings.mGlobalDuration = 2000L;
		chartSettings.mStartXFactor = -1.0F;
		chartSettings.mStartYFactor = 0.0F;
		animation = chartSettings;
	}
	return animation;
}

public static boolean isChartReady() {
	return animation != null && !animation.mPlaying;
}

public static void clearChart() {
	ChartBuilder.reset();
}

/**
 * Divides by 10, rounding up, until the value is at most 100, then rounds up to the first table
 * entry not below it: 347 with type 1 becomes 35, then 40 times 10, giving 400. Both tables end at
 * 100, so an entry is always found.
 */
private static int niceStepFor(int range, int type) {
	int[] axisDivisors = stepTable(type);
	int factor = 1;
	int value = range;
	while(value > 100) {
		value = (value + 9) / 10;
		factor *= 10;
	}
	for (int x=0; x<axisDivisors.length; ++x) {
		if (value <= axisDivisors[x]) {
			value = axisDivisors[x];
			break;
		}
	}
	return value * factor;
}

/**
 * Rounds the span up to a table entry and returns the step paired with it: a span of 400 maps to
 * base 40, whose step 5 times 10 gives 50, so eight steps.
 */
private static int scaledStep(int valueStep, int startingPoint, int type) {

	// Only a zero end value returns early; a zero span from a nonzero start still gets a step.
	if (valueStep==0) {return 0;}
	int[] axisDivisors = stepTable(type);
	int[] axisCoefficients = (type==1) ? stepExponents : secondaryExponents;
	int stepSize = 0;
	// step size for the span from startingPoint to valueStep, looked up in the matching table

	int factor = 1;
	int rangeValue = valueStep - startingPoint;
	int tempStepValue = niceStepFor(rangeValue, type);
	while(tempStepValue > 100) {
		tempStepValue /= 10;
		factor *= 10;
	}

	for (int x=0; x<axisDivisors.length; ++x) {
		if (tempStepValue == axisDivisors[x]) {
			stepSize = axisCoefficients[x] * factor;
		}
	}
	return stepSize;
}

private static int[] stepTable(int type) {
	return (type==1) ? stepBases : secondaryBases;
}

}
