// Stand-in for the chart library's StackBarChartView: one column per entry
// index, the sets' values stacked upwards, each part in its entry's colour.
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;

import com.db.chart.model.Bar;
import com.db.chart.model.ChartEntry;
import com.db.chart.model.ChartSet;

import java.util.ArrayList;

public class StackBarChartView extends ChartView {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StackBarChartView(Context context) {
        super(context);
    }

    public StackBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws the stacked bars (grown by the animation progress). */
    @Override
    public void onDrawChart(Canvas canvas, ArrayList data) {
        ArrayList<ArrayList<Region>> regions = regions(data, progress);
        for (int i = 0; i < regions.size(); i++) {
            ChartSet set = (ChartSet) data.get(i);
            for (int j = 0; j < regions.get(i).size(); j++) {
                Rect rect = regions.get(i).get(j).getBounds();
                if (!rect.isEmpty()) {
                    ChartEntry entry = set.getEntry(j);
                    barPaint.setColor(entry instanceof Bar ? ((Bar) entry).mColor : Color.GRAY);
                    canvas.drawRect(rect, barPaint);
                }
            }
        }
    }

    /** Region of each bar part, per set, per entry. */
    @Override
    public ArrayList<ArrayList<Region>> defineRegions(ArrayList sets) {
        return regions(sets, 1f);
    }

    @Override
    protected float dataMax() {
        float[] stacks = new float[columnCount()];
        float max = 0;
        for (ChartSet set : data) {
            for (int j = 0; j < set.size(); j++) {
                stacks[j] += Math.max(0, set.getEntry(j).mValue);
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
            ChartSet set = (ChartSet) item;
            ArrayList<Region> setRegions = new ArrayList<>();
            for (int j = 0; j < set.size(); j++) {
                float base = stacks[j];
                stacks[j] += Math.max(0, set.getEntry(j).mValue) * scale;
                float x = columnCenter(j);
                setRegions.add(new Region(Math.round(x - halfWidth), Math.round(valueToY(stacks[j])),
                        Math.round(x + halfWidth), Math.round(valueToY(base))));
            }
            result.add(setRegions);
        }
        return result;
    }
}
