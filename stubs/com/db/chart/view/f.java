// Stand-in for the chart library's ChartView (obfuscated name): a RelativeLayout that holds the
// data sets, draws the labels and hands the drawing of the data to a(Canvas, ArrayList), runs
// the show animation, and reports taps on entries.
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

import com.db.chart.b.ChartEntry;
import com.db.chart.b.d;

import java.util.ArrayList;

public abstract class f extends RelativeLayout {

    /** The data sets. */
    public ArrayList<d> k = new ArrayList<>();

    /** Animation used when shown. */
    public com.db.chart.view.a.a_2 n;

    /** Animation progress, 0 to 1. */
    protected float progress = 1f;

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int axisMin;
    private int axisMax;
    private int axisStep;
    private b xLabels;
    private b yLabels;
    private boolean shown;
    private ValueAnimator animator;
    private com.db.chart.a.a_2 entryListener;

    public f(Context context) {
        this(context, null);
    }

    public f(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        labelPaint.setColor(Color.GRAY);
        labelPaint.setTextSize(com.db.chart.a_2.a(10));
    }

    /** Clears the data. */
    public void b() {
        stopAnimation();
        k.clear();
        shown = false;
        invalidate();
    }

    /** Y axis from min to max, labels every step (none when step is 0). */
    public f a(int min, int max, int step) {
        axisMin = min;
        axisMax = max;
        axisStep = step;
        return this;
    }

    /** An axis setting the project makes; nothing to do here. */
    public f c() {
        return this;
    }

    /** An axis setting the project makes; nothing to do here. */
    public f d() {
        return this;
    }

    /** X label position. */
    public f b(b position) {
        xLabels = position;
        return this;
    }

    /** Y label position. */
    public f a(b position) {
        yLabels = position;
        return this;
    }

    /** Shows the data, animated with n when set. */
    public void a() {
        shown = true;
        startAnimation();
        invalidate();
    }

    /** Adds a data set. */
    public void a(d set) {
        k.add(set);
        invalidate();
    }

    public ArrayList<d> getData() {
        return k;
    }

    /** Adds a view (a tooltip) over the chart. */
    public void a(View view) {
        addView(view);
    }

    public void setOnEntryClickListener(com.db.chart.a.a_2 listener) {
        entryListener = listener;
    }

    /** Draws the data sets. */
    public abstract void a(Canvas canvas, ArrayList data);

    /** Regions of the entries on screen, per set, per entry. */
    public abstract ArrayList<ArrayList<Region>> b(ArrayList sets);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!shown) {
            return;
        }
        drawLabels(canvas);
        a(canvas, k);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (entryListener != null && shown && event.getActionMasked() == MotionEvent.ACTION_UP) {
            ArrayList<ArrayList<Region>> regions = b(k);
            for (int i = 0; i < regions.size(); i++) {
                for (int j = 0; j < regions.get(i).size(); j++) {
                    Region region = regions.get(i).get(j);
                    if (region.contains((int) event.getX(), (int) event.getY())) {
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                        entryListener.a(i, j, region.getBounds());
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
        for (d set : k) {
            for (int j = 0; j < set.size(); j++) {
                max = Math.max(max, set.a(j).c);
            }
        }
        return max;
    }

    protected int columnCount() {
        int count = 0;
        for (d set : k) {
            count = Math.max(count, set.size());
        }
        return count;
    }

    protected float chartLeft() {
        if (yLabels == null) {
            return getPaddingLeft();
        }
        return getPaddingLeft() + labelPaint.measureText(String.valueOf((int) yMax()))
                + com.db.chart.a_2.a(4);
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
            bottom -= labelPaint.getTextSize() + com.db.chart.a_2.a(4);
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
        if (xLabels != null && !k.isEmpty()) {
            labelPaint.setTextAlign(Paint.Align.CENTER);
            float y = getHeight() - getPaddingBottom() - labelPaint.descent();
            d first = k.get(0);
            for (int j = 0; j < first.size(); j++) {
                ChartEntry entry = first.a(j);
                if (entry.label != null) {
                    canvas.drawText(entry.label, columnCenter(j), y, labelPaint);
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
        final com.db.chart.view.a.a_2 animation = n;
        if (animation == null || animation.a <= 0) {
            progress = 1f;
            return;
        }
        animation.d = true;
        progress = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animation.a);
        if (animation.b != null) {
            animator.setInterpolator(animation.b);
        }
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                progress = 1f;
                animation.d = false;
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
