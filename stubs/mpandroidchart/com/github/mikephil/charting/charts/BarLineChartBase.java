// Stand-in for MPAndroidChart's base of bar and line charts (com.github.mikephil.charting.charts.BarLineChartBase):
// maps x/y values into the content area and draws the y grid and the x labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis only stores settings here and is never drawn or given space, whereas
     * MPAndroidChart draws it when enabled, as it is by default.
     */
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground;
    private RectF plot = new RectF();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    protected float minY() {
        return Math.min(0f, chartData.getYMin());
    }

    protected float maxY() {
        float max = Math.max(0f, chartData.getYMax());
        return max == minY() ? max + 1f : max;
    }

    /** Screen x of an x value: each x step gets an equal slot, values in the slot's middle. */
    protected float xPx(float x) {
        float slots = chartData.getXMax() - chartData.getXMin() + 1f;
        return plot.left + (x - chartData.getXMin() + 0.5f) * plot.width() / slots;
    }

    protected float yPx(float y) {
        return plot.bottom - (y - minY()) / (maxY() - minY()) * plot.height();
    }

    protected RectF plot() {
        return plot;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        plot = new RectF(content);
        XAxis xAxis = getXAxis();
        if (xAxis.isEnabled()) {
            applyText(xAxis);
            float labelHeight = textPaint.getTextSize() + dp(xAxis.getYOffset());
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                plot.bottom -= labelHeight;
            } else {
                plot.top += labelHeight;
            }
        }
        if (axisLeft.isEnabled()) {
            applyText(axisLeft);
            plot.left += textPaint.measureText(axisLeft.getValueFormatter().getAxisLabel(maxY(), axisLeft)) + dp(6);
        }
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, paint);
        }
        if (axisLeft.isEnabled()) {
            drawYAxis(canvas);
        }
        if (xAxis.isEnabled()) {
            drawXLabels(canvas);
        }
        drawValues(canvas);
    }

    private void drawYAxis(Canvas canvas) {
        Paint grid = new Paint(Paint.ANTI_ALIAS_FLAG);
        grid.setStyle(Paint.Style.STROKE);
        grid.setColor(axisLeft.getGridColor());
        grid.setPathEffect(axisLeft.getGridDashPathEffect());
        // Five labels at even quarters of the range are fixed here, while MPAndroidChart's YAxis
        // picks its label count (six by default) and rounds the step.
        for (int i = 0; i <= 4; i++) {
            float value = minY() + (maxY() - minY()) * i / 4f;
            float y = yPx(value);
            if (axisLeft.isDrawGridLinesEnabled()) {
                canvas.drawLine(plot.left, y, plot.right, y, grid);
            }
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(value, axisLeft), plot.left - dp(4),
                    y + textPaint.getTextSize() / 3, textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    private void drawXLabels(Canvas canvas) {
        XAxis xAxis = getXAxis();
        applyText(xAxis);
        textPaint.setTextAlign(Paint.Align.CENTER);
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float y = bottom ? plot.bottom + dp(xAxis.getYOffset()) + textPaint.getTextSize() : plot.top - dp(xAxis.getYOffset());
        for (float x = chartData.getXMin(); x <= chartData.getXMax(); x += 1f) {
            canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis), xPx(x), y, textPaint);
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** Draws the data sets' entries into plot(). */
    protected abstract void drawValues(Canvas canvas);

    /** The entry of the first data set nearest to the tapped x. */
    @Override
    protected Highlight highlightAt(float x, float y) {
        if (chartData.getDataSetCount() == 0 || plot.width() <= 0) {
            return null;
        }
        // Only data set 0 is searched here, whereas MPAndroidChart's highlighter looks through
        // every data set.
        Entry nearest = null;
        for (Entry e : chartData.getDataSetByIndex(0).getValues()) {
            if (nearest == null || Math.abs(xPx(e.getX()) - x) < Math.abs(xPx(nearest.getX()) - x)) {
                nearest = e;
            }
        }
        return nearest == null ? null : new Highlight(nearest.getX(), nearest.getY(), 0);
    }

    @Override
    protected float[] markerPosition(Highlight h, RectF content) {
        return new float[]{xPx(h.getX()), yPx(h.getY())};
    }
}
