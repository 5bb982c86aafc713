// Stand-in for the chart library's StackBarChartView (obfuscated name): one column per entry
// index, the sets' values stacked upwards, each part in its entry's colour.
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;

import com.db.chart.b.ChartEntry;
import com.db.chart.b.a_2;
import com.db.chart.b.d;

import java.util.ArrayList;

public class k extends f {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public k(Context context) {
        super(context);
    }

    public k(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws the stacked bars (grown by the animation progress). */
    @Override
    public void a(Canvas canvas, ArrayList data) {
        ArrayList<ArrayList<Region>> regions = regions(data, progress);
        for (int i = 0; i < regions.size(); i++) {
            d set = (d) data.get(i);
            for (int j = 0; j < regions.get(i).size(); j++) {
                Rect rect = regions.get(i).get(j).getBounds();
                if (!rect.isEmpty()) {
                    ChartEntry entry = set.a(j);
                    barPaint.setColor(entry instanceof a_2 ? ((a_2) entry).a : Color.GRAY);
                    canvas.drawRect(rect, barPaint);
                }
            }
        }
    }

    /** Region of each bar part, per set, per entry. */
    @Override
    public ArrayList<ArrayList<Region>> b(ArrayList sets) {
        return regions(sets, 1f);
    }

    @Override
    protected float dataMax() {
        float[] stacks = new float[columnCount()];
        float max = 0;
        for (d set : k) {
            for (int j = 0; j < set.size(); j++) {
                stacks[j] += Math.max(0, set.a(j).c);
                max = Math.max(max, stacks[j]);
            }
        }
        return max;
    }

    private ArrayList<ArrayList<Region>> regions(ArrayList sets, float scale) {
        ArrayList<ArrayList<Region>> result = new ArrayList<>();
        float[] stacks = new float[columnCount()];
        float halfWidth = columnWidth() * 0.3f;
        for (Object item : sets) {
            d set = (d) item;
            ArrayList<Region> setRegions = new ArrayList<>();
            for (int j = 0; j < set.size(); j++) {
                float base = stacks[j];
                stacks[j] += Math.max(0, set.a(j).c) * scale;
                float x = columnCenter(j);
                setRegions.add(new Region(Math.round(x - halfWidth), Math.round(valueToY(stacks[j])),
                        Math.round(x + halfWidth), Math.round(valueToY(base))));
            }
            result.add(setRegions);
        }
        return result;
    }
}
