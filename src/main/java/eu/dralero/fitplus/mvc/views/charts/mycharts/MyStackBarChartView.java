/*
 * Stacked bar chart view that draws normally, then on the first draw after the chart reports ready
 * overlays each bar part with its value as a label sized to fit. Parts too small for readable text
 * get no label. labelsPending is never reset, so labelling happens once per view and data added
 * later gets none.
 */
package eu.dralero.fitplus.mvc.views.charts.mycharts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.db.chart.model.ChartSet;
import com.db.chart.view.StackBarChartView;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.views.charts.AxisScale;

import java.util.ArrayList;

public class MyStackBarChartView extends StackBarChartView {

	LayoutInflater inflater;
	int maxEntries = Integer.MAX_VALUE;
	/**
	 * Compared with a size in pixels, so a part gets a label only if its text size would exceed 10
	 * px.
	 */
	static int minTextSize = 10;
	boolean labelsPending = true;

	public MyStackBarChartView(Context context) {
		super(context);
		inflater = (LayoutInflater) AppContext.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


	public MyStackBarChartView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		inflater = (LayoutInflater) AppContext.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


	@Override
	public final void onDrawChart(Canvas canvas, ArrayList list) {
		super.onDrawChart(canvas, list);

		// value labels are added once, on each bar part large enough to hold them
		if (labelsPending && AxisScale.isChartReady()) {
			labelsPending = false;

			ArrayList regionsBySet = defineRegions(data);
			ArrayList atom;
			Rect rect;
			float value, textSize;
			TextView label;
			RelativeLayout.LayoutParams layoutparams;

			for (int i = 0; i < regionsBySet.size(); i++) {
				atom = (ArrayList) regionsBySet.get(i);
				for (int j = 0; j < atom.size(); j++) {
					rect = ((Region) atom.get(j)).getBounds();
					// i picks the set and j the entry, so the region lists must match the sets in
					// data one to one.
					value = ((ChartSet) data.get(i)).getEntry(j).mValue;
					
					// A third of the shorter side: a 60 by 45 px part gives 15 px and gets a
					// label, while 60 by 24 gives 8 and is skipped.
					textSize = Math.min(rect.height(), rect.width()) / 3;
					if (textSize > minTextSize) {

						label = (TextView) inflater.inflate(R.layout.layout_stackbar_tooltip, null);
						// Shows the value truncated to a whole number, so 7.9 shows as 7.
						label.setText("" + (int)value);
						label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

						// The label covers exactly the bar part's bounds.
						layoutparams = new RelativeLayout.LayoutParams(rect.width(), rect.height());
						layoutparams.leftMargin = rect.left;
						layoutparams.topMargin = rect.top;
						label.setLayoutParams(layoutparams);

						showTooltip(label);
					}
				}
			}

		}
	}
}
