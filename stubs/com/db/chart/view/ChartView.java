// Stand-in for the chart library's ChartView: a RelativeLayout that holds the data sets, draws
// the labels and hands the drawing of the data to onDrawChart(Canvas, ArrayList), runs the show
// animation, and reports taps on entries.
package com.db.chart.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.db.chart.model.ChartEntry;
import com.db.chart.model.ChartSet;

import java.util.ArrayList;

public abstract class ChartView extends RelativeLayout {

    /** The data sets. */
    public ArrayList<ChartSet> data = new ArrayList<>();

    /** Animation used when shown. */
    public com.db.chart.view.animation.Animation mAnim;

    /** Animation progress, 0 to 1. */
    protected float progress = 1f;

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int axisMin;
    private int axisMax;
    private int axisStep;
    private AxisController.LabelPosition xLabels;
    private AxisController.LabelPosition yLabels;
    private boolean shown;
    private ValueAnimator animator;
    private com.db.chart.listener.OnEntryClickListener entryListener;

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        labelPaint.setColor(Color.GRAY);
        labelPaint.setTextSize(com.db.chart.Tools.fromDpToPx(10));
    }

    /** Clears the data. */
    public void reset() {
        stopAnimation();
        data.clear();
        shown = false;
        invalidate();
    }

    /** Y axis from min to max, labels every step (none when step is 0). */
    public ChartView setAxisBorderValues(int min, int max, int step) {
        axisMin = min;
        axisMax = max;
        axisStep = step;
        return this;
    }

    /** An axis setting the project makes; nothing to do here. */
    public ChartView setXAxis() {
        // Does nothing in this stub, so no axis line is ever drawn; in the chart library this call
        // sets whether the axis line is drawn.
        return this;
    }

    /** An axis setting the project makes; nothing to do here. */
    public ChartView setYAxis() {
        // Also does nothing here, unlike the chart library, where it sets whether the Y axis line
        // is drawn.
        return this;
    }

    /** X label position. */
    public ChartView setXLabels(AxisController.LabelPosition position) {
        xLabels = position;
        return this;
    }

    /** Y label position. */
    public ChartView setYLabels(AxisController.LabelPosition position) {
        yLabels = position;
        return this;
    }

    /** Shows the data, animated with mAnim when set. */
    public void show() {
        shown = true;
        startAnimation();
        invalidate();
    }

    /** Adds a data set. */
    public void addData(ChartSet set) {
        data.add(set);
        invalidate();
    }

    public ArrayList<ChartSet> getData() {
        return data;
    }

    /** Adds a view (a tooltip) over the chart. */
    public void showTooltip(View view) {
        addView(view);
    }

    public void setOnEntryClickListener(com.db.chart.listener.OnEntryClickListener listener) {
        entryListener = listener;
    }

    /** Draws the data sets. */
    public abstract void onDrawChart(Canvas canvas, ArrayList data);

    /** Regions of the entries on screen, per set, per entry. */
    public abstract ArrayList<ArrayList<Region>> defineRegions(ArrayList sets);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!shown) {
            return;
        }
        drawLabels(canvas);
        onDrawChart(canvas, data);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (entryListener != null && shown && event.getActionMasked() == MotionEvent.ACTION_UP) {
            ArrayList<ArrayList<Region>> regions = defineRegions(data);
            for (int i = 0; i < regions.size(); i++) {
                for (int j = 0; j < regions.get(i).size(); j++) {
                    Region region = regions.get(i).get(j);
                    if (region.contains((int) event.getX(), (int) event.getY())) {
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                        entryListener.onClick(i, j, region.getBounds());
                        return true;
                    }
                }
            }
        }
        return super.onTouchEvent(event) || entryListener != null;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    /** Largest value to show; subclasses that stack values override it. */
    protected float dataMax() {
        float max = 0;
        for (ChartSet set : data) {
            for (int j = 0; j < set.size(); j++) {
                max = Math.max(max, set.getEntry(j).mValue);
            }
        }
        return max;
    }

    protected int columnCount() {
        int count = 0;
        for (ChartSet set : data) {
            count = Math.max(count, set.size());
        }
        return count;
    }

    protected float chartLeft() {
        if (yLabels == null) {
            return getPaddingLeft();
        }
        return getPaddingLeft() + labelPaint.measureText(String.valueOf((int) yMax()))
                + com.db.chart.Tools.fromDpToPx(4);
    }

    protected float chartRight() {
        return getWidth() - getPaddingRight();
    }

    protected float chartTop() {
        return getPaddingTop() + labelPaint.getTextSize() / 2;
    }

    protected float chartBottom() {
        float bottom = getHeight() - getPaddingBottom();
        if (xLabels != null) {
            bottom -= labelPaint.getTextSize() + com.db.chart.Tools.fromDpToPx(4);
        }
        return bottom;
    }

    protected float columnWidth() {
        return (chartRight() - chartLeft()) / Math.max(1, columnCount());
    }

    protected float columnCenter(int index) {
        return chartLeft() + (index + 0.5f) * columnWidth();
    }

    /** Y of a value, kept inside the chart area. */
    protected float valueToY(float value) {
        float top = chartTop();
        float bottom = chartBottom();
        float y = bottom - (value - axisMin) / (yMax() - axisMin) * (bottom - top);
        return Math.max(top, Math.min(bottom, y));
    }

    private float yMax() {
        float max = Math.max(axisMax, dataMax());
        return max > axisMin ? max : axisMin + 1;
    }

    private void drawLabels(Canvas canvas) {
        if (xLabels != null && !data.isEmpty()) {
            labelPaint.setTextAlign(Paint.Align.CENTER);
            float y = getHeight() - getPaddingBottom() - labelPaint.descent();
            ChartSet first = data.get(0);
            for (int j = 0; j < first.size(); j++) {
                ChartEntry entry = first.getEntry(j);
                if (entry.mLabel != null) {
                    canvas.drawText(entry.mLabel, columnCenter(j), y, labelPaint);
                }
            }
        }
        if (yLabels != null && axisStep > 0) {
            labelPaint.setTextAlign(Paint.Align.LEFT);
            float max = yMax();
            int count = 0;
            for (long value = axisMin; value <= max && count < 50; value += axisStep, count++) {
                canvas.drawText(String.valueOf(value), getPaddingLeft(),
                        valueToY(value) + labelPaint.getTextSize() / 3, labelPaint);
            }
        }
    }

    private void startAnimation() {
        stopAnimation();
        final com.db.chart.view.animation.Animation animation = mAnim;
        if (animation == null || animation.mGlobalDuration <= 0) {
            progress = 1f;
            return;
        }
        animation.mPlaying = true;
        progress = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animation.mGlobalDuration);
        if (animation.mEasing != null) {
            animator.setInterpolator(animation.mEasing);
        }
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                progress = 1f;
                animation.mPlaying = false;
                invalidate();
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }
}
