// Stand-in for MPAndroidChart's chart base (com.github.mikephil.charting.charts.Chart): a View that
// draws the data it is given with plain Canvas calls, grows it in with animateY, and on a tap marks
// the nearest entry and draws the marker there.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T chartData;
    /**
     * The description is stored but never drawn here, while MPAndroidChart draws its text in a
     * corner of the chart when it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private IMarker marker;
    private boolean drawMarkers = true;
    private boolean highlightPerTap = true;
    private Highlight[] highlighted;
    /** Fraction of each value drawn while animateY runs. */
    protected float phaseY = 1f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return chartData;
    }

    public void setData(T data) {
        this.chartData = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (chartData != null) {
            chartData.notifyDataChanged();
        }
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTap;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, null);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        // With no easing, ValueAnimator's default accelerate-decelerate interpolator applies here,
        // whereas MPAndroidChart's animateY without an easing runs linearly.
        if (easing != null) {
            animator.setInterpolator(easing);
        }
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected void applyText(ComponentBase component) {
        textPaint.setColor(component.getTextColor());
        textPaint.setTextSize(dp(component.getTextSize()));
        textPaint.setTypeface(component.getTypeface());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chartData == null || chartData.getEntryCount() == 0) {
            textPaint.setColor(Color.GRAY);
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        RectF content = new RectF(getPaddingLeft() + dp(8), getPaddingTop() + dp(8),
                getWidth() - getPaddingRight() - dp(8), getHeight() - getPaddingBottom() - dp(8));
        drawLegend(canvas, content);
        drawData(canvas, content);
        if (marker != null && drawMarkers && highlighted != null) {
            for (Highlight h : highlighted) {
                Entry e = entryFor(h);
                if (e != null) {
                    float[] pos = markerPosition(h, content);
                    marker.refreshContent(e, h);
                    marker.draw(canvas, pos[0], pos[1]);
                }
            }
        }
    }

    /** Draws the legend along the content's edge and shrinks the content by its height. */
    private void drawLegend(Canvas canvas, RectF content) {
        if (!legend.isEnabled()) {
            return;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        legendItems(labels, colors);
        applyText(legend);
        float box = dp(8);
        float line = textPaint.getTextSize() + dp(legend.getYEntrySpace()) + dp(4);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float height = vertical ? line * labels.size() : line;
        boolean top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float x = content.left;
        float y = top ? content.top : content.bottom - height;
        for (int i = 0; i < labels.size(); i++) {
            paint.setColor(colors.get(i));
            canvas.drawRect(x, y + line / 2 - box / 2, x + box, y + line / 2 + box / 2, paint);
            canvas.drawText(labels.get(i), x + box + dp(4), y + line / 2 + textPaint.getTextSize() / 3, textPaint);
            if (vertical) {
                y += line;
            } else {
                x += box + dp(4) + textPaint.measureText(labels.get(i)) + dp(legend.getXEntrySpace());
            }
        }
        if (top) {
            content.top += height;
        } else {
            content.bottom -= height;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTap || chartData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight h = highlightAt(event.getX(), event.getY());
            // Tapping the highlighted entry again keeps it marked here, while MPAndroidChart
            // clears the highlight when the same value is tapped a second time.
            highlightValues(h == null ? null : new Highlight[]{h});
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    protected Entry entryFor(Highlight h) {
        return chartData.getEntryForHighlight(h);
    }

    /** One legend key per data set: its label and first colour. */
    protected void legendItems(List<String> labels, List<Integer> colors) {
        for (IDataSet<? extends Entry> set : chartData.getDataSets()) {
            labels.add(set.getLabel() == null ? "" : set.getLabel());
            colors.add(set.getColor(0));
        }
    }

    protected abstract void drawData(Canvas canvas, RectF content);

    protected abstract Highlight highlightAt(float x, float y);

    protected abstract float[] markerPosition(Highlight h, RectF content);
}
