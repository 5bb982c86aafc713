// Stand-in for the chart library's LineChartView: one line per set through its entries, with
// dots when the set asks for them.
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;

import com.db.chart.model.ChartSet;
import com.db.chart.model.LineSet;

import java.util.ArrayList;

/**
 * Draws each set as a straight line through its entries at the column centres, with values scaled
 * by the animation progress and optional dots. Unlike the chart library's LineChartView, this stub
 * offers no smoothing, fill or dashed lines.
 */
public class LineChartView extends ChartView {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartView(Context context) {
        super(context);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws the lines (risen by the animation progress). */
    @Override
    public void onDrawChart(Canvas canvas, ArrayList data) {
        linePaint.setStyle(Paint.Style.STROKE);
        for (Object item : data) {
            ChartSet set = (ChartSet) item;
            LineSet line = set instanceof LineSet ? (LineSet) set : new LineSet();
            linePaint.setStrokeWidth(line.mLineThickness);
            linePaint.setColor(line.mLineColor);
            dotPaint.setColor(line.mDotsColor);
            Path path = new Path();
            for (int j = 0; j < set.size(); j++) {
                float x = columnCenter(j);
                float y = valueToY(set.getEntry(j).mValue * progress);
                if (j == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, linePaint);
            if (line.mHasDots) {
                for (int j = 0; j < set.size(); j++) {
                    canvas.drawCircle(columnCenter(j), valueToY(set.getEntry(j).mValue * progress),
                            line.mDotsRadius, dotPaint);
                }
            }
        }
    }

    /** A square around each point, per set, per entry. */
    @Override
    public ArrayList<ArrayList<Region>> defineRegions(ArrayList sets) {
        ArrayList<ArrayList<Region>> result = new ArrayList<>();
        for (Object item : sets) {
            ChartSet set = (ChartSet) item;
            float radius = com.db.chart.Tools.fromDpToPx(16);
            if (set instanceof LineSet) {
                radius = Math.max(radius, ((LineSet) set).mDotsRadius);
            }
            ArrayList<Region> setRegions = new ArrayList<>();
            for (int j = 0; j < set.size(); j++) {
                float x = columnCenter(j);
                float y = valueToY(set.getEntry(j).mValue);
                setRegions.add(new Region(Math.round(x - radius), Math.round(y - radius),
                        Math.round(x + radius), Math.round(y + radius)));
            }
            result.add(setRegions);
        }
        return result;
    }
}
