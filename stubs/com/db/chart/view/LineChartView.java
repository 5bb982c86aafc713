// Stand-in for the chart library's LineChartView: one line per set through its entries, with
// dots when the set asks for them.
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;

import com.db.chart.b.d;
import com.db.chart.b.e;

import java.util.ArrayList;

public class LineChartView extends f {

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
    public void a(Canvas canvas, ArrayList data) {
        linePaint.setStyle(Paint.Style.STROKE);
        for (Object item : data) {
            d set = (d) item;
            e line = set instanceof e ? (e) set : new e();
            linePaint.setStrokeWidth(line.d);
            linePaint.setColor(line.e);
            dotPaint.setColor(line.g);
            Path path = new Path();
            for (int j = 0; j < set.size(); j++) {
                float x = columnCenter(j);
                float y = valueToY(set.a(j).c * progress);
                if (j == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, linePaint);
            if (line.f) {
                for (int j = 0; j < set.size(); j++) {
                    canvas.drawCircle(columnCenter(j), valueToY(set.a(j).c * progress), line.h,
                            dotPaint);
                }
            }
        }
    }

    /** A square around each point, per set, per entry. */
    @Override
    public ArrayList<ArrayList<Region>> b(ArrayList sets) {
        ArrayList<ArrayList<Region>> result = new ArrayList<>();
        for (Object item : sets) {
            d set = (d) item;
            float radius = com.db.chart.a_2.a(16);
            if (set instanceof e) {
                radius = Math.max(radius, ((e) set).h);
            }
            ArrayList<Region> setRegions = new ArrayList<>();
            for (int j = 0; j < set.size(); j++) {
                float x = columnCenter(j);
                float y = valueToY(set.a(j).c);
                setRegions.add(new Region(Math.round(x - radius), Math.round(y - radius),
                        Math.round(x + radius), Math.round(y + radius)));
            }
            result.add(setRegions);
        }
        return result;
    }
}
