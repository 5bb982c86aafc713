/*
 * Inflates a line chart into a view stub and fills it with one line set whose dots and line share
 * one colour. Clicking a point shows a round tooltip with its value. While one shows, any click
 * hides it, and a click on a point then opens a tooltip there. tooltipView is the shared state:
 * null means no tooltip is showing.
 */
package eu.dralero.fitplus.mvc.views.charts.display;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.db.chart.view.LineChartView;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.analysis.range.IntRange;
import eu.dralero.fitplus.mvc.energy.model.ActivityModel;
import eu.dralero.fitplus.mvc.model.app.history.report.ReportParams;

public final class LineChartDisplay implements ChartDisplay {
	
	LineChartView chartView = null;
	com.db.chart.model.LineSet lineSet = null;
	TextView tooltipView;
	
	protected TimeInterpolator showInterpolator;
	protected TimeInterpolator hideInterpolator;
	protected final com.db.chart.listener.OnEntryClickListener entryClickListener = new EntryClickHandler(LineChartDisplay.this);
	protected final View.OnClickListener chartClickListener = new ChartClickHandler(this);
	
	/**
	 * ViewStub.inflate works only once, so each stub can back only one display; both click
	 * listeners are attached before any data is shown.
	 */
	public LineChartDisplay(ViewStub viewStub) {
		
		showInterpolator = new DecelerateInterpolator(1.5f);
		hideInterpolator = new AccelerateInterpolator();
		
		viewStub.setLayoutResource(R.layout.layout_linechart);
		View view = viewStub.inflate();
		chartView = (LineChartView) view.findViewById(R.id.layout_linechart_chart);
		chartView.setOnEntryClickListener(entryClickListener);
		chartView.setOnClickListener(chartClickListener);
	}


	@Override
	public final com.db.chart.view.ChartView getChartView() {
		return chartView;
	}
	
	
	@Override
	public final void createSet(int color) {
		Resources res = AppContext.getResources();
		
		// Replaces any earlier set; createSet must run before addValue and showChart, which both
		// use lineSet.
		lineSet = new com.db.chart.model.LineSet();
		lineSet.mHasDots = true;
        lineSet.mDotsColor = color;
        lineSet.mDotsRadius = com.db.chart.Tools.fromDpToPx(res.getDimension(R.dimen.padding_micro));
        lineSet.mLineColor = color;
        
        float thickness = res.getDimension(R.dimen.padding_tiniest);
        thickness = com.db.chart.Tools.fromDpToPx(thickness);
        // a non-positive thickness is only logged, the value is still applied
        if (thickness <= 0)
        	Log.e("com.db.chart.model.LineSet", "Line thickness <= 0.", new IllegalArgumentException());
        lineSet.mLineThickness = thickness;

	}


	@Override
	public final void addValue(int color, String label, float dataValue, int divisor) {
		// Float division: a divisor of 4 turns 10 into 2.5, and a divisor of 0 gives an infinite
		// or NaN point instead of an exception.
		lineSet.addPoint(label, dataValue / divisor);
	}


	@Override
	public final void showChart() {
		chartView.addData(lineSet);
	}


	@Override
	public final int computeAxisMin(ActivityModel model, IntRange dayRange) {
		// Scaled to 90% before dividing by periodStep and truncating, e.g. 105.7 * 0.9 / 2 =
		// 47.565 gives 47.
		return (int) (
				model.computeValue(
						ReportParams.periodType, 3,
						ReportParams.periodCount, 3,
						dayRange
				)
				* 0.90f / ReportParams.periodStep
		);
	}


	@Override
	public final int computeAxisMax(ActivityModel model, IntRange dayRange) {
		// The cast applies before the division, so the value is truncated and then
		// integer-divided: 105.7 with periodStep 2 gives 105 / 2 = 52.
		return (int) model.computeValue(
				ReportParams.periodType, 2,
				ReportParams.periodCount, 2,
				dayRange
		) / ReportParams.periodStep;
	}


	/**
	 * Needs showChart to have run, since the value and colour are read from the chart's data at
	 * setIndex and entryIndex; the text is the value truncated to an int.
	 */
	protected final void showTooltip(int setIndex, int entryIndex, Rect rect) {
		LayoutInflater inflater = (LayoutInflater) AppContext.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		tooltipView = (TextView) inflater.inflate(R.layout.layout_circular_tooltip, null);
		tooltipView.setText(String.valueOf((int) chartView.getData().get(setIndex).getEntry(entryIndex).mValue));
		
		chartView.getData().get(setIndex).getEntry(entryIndex);
		// Assumes every set in the chart is a LineSet. Its field mLineColor holds the colour given
		// to createSet.
		int color = ((com.db.chart.model.LineSet) chartView.getData().get(setIndex)).mLineColor;
		tooltipView.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				(int) com.db.chart.Tools.fromDpToPx(35.0f), (int) com.db.chart.Tools.fromDpToPx(35.0f));
		// Centres the 35 dp square on the clicked point: with a centre x of 200 and a width of 70
		// px, the left margin is 200 - 35 = 165.
		layoutParams.leftMargin = rect.centerX() - layoutParams.width/2;
		layoutParams.topMargin = rect.centerY() - layoutParams.height/2;
		tooltipView.setLayoutParams(layoutParams);
		
		tooltipView.setPivotX(layoutParams.width / 2);
		tooltipView.setPivotY(layoutParams.height / 2);

		// The tooltip starts invisible and at zero size, then over 150 ms it fades in, grows to
		// full size and turns once around its centre pivot.
		tooltipView.setAlpha(0);
		tooltipView.setScaleX(0);
		tooltipView.setScaleY(0);

		tooltipView.animate()
		.setDuration(150)
		.alpha(1)
		.scaleX(1)
		.scaleY(1)
		.rotation(360)
		.setInterpolator(showInterpolator);

		chartView.showTooltip(tooltipView);
	}
	

	// newEntry == -1 only hides the current tooltip
	protected final void hideTooltip(int newSet, int newEntry, Rect rect) {
		// withEndAction exists only from API 16, so older devices skip the animation and remove
		// the tooltip at once; either way a new tooltip follows unless newEntry is -1.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			tooltipView.animate()
			.setDuration(100)
			.scaleX(0)
			.scaleY(0)
			.alpha(0)
			.setInterpolator(hideInterpolator)
			.withEndAction(new TooltipHideTask(this, newEntry, newSet, rect));
		} else {
			chartView.removeView(tooltipView);
			tooltipView = null;
			
			if (newEntry != -1) {
				showTooltip(newSet, newEntry, rect);
			}
		}
	}
}
