// Stand-in for MPAndroidChart's horizontal bar chart (com.github.mikephil.charting.charts.HorizontalBarChart):
// one row per x value from the top, each bar as long as its value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float rowPx(float x) {
        float rows = chartData.getXMax() - chartData.getXMin() + 1f;
        return plot().top + (x - chartData.getXMin() + 0.5f) * plot().height() / rows;
    }

    private float lengthPx(float y) {
        // The axes still come from the vertical bar layout of the base class here, while
        // MPAndroidChart's horizontal chart puts x labels down the side and y values along the
        // bottom.
        return plot().left + y / maxY() * plot().width();
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float row = plot().height() / (chartData.getXMax() - chartData.getXMin() + 1f);
        for (int s = 0; s < chartData.getDataSetCount(); s++) {
            IBarDataSet set = chartData.getDataSetByIndex(s);
            for (int i = 0; i < set.getValues().size(); i++) {
                BarEntry e = set.getValues().get(i);
                float top = rowPx(e.getX()) - row * 0.4f;
                // Every data set's bar fills the same row here, so later sets paint over earlier
                // ones. Value text is not drawn even when enabled.
                RectF bar = new RectF(plot().left, top, lengthPx(e.getY() * phaseY), top + row * 0.8f);
                int[] gradient = set instanceof BarDataSet ? ((BarDataSet) set).getGradientColors() : null;
                paint.setColor(set.getColor(i));
                paint.setShader(gradient == null ? null : new LinearGradient(bar.left, 0, bar.right, 0,
                        gradient[0], gradient[1], Shader.TileMode.CLAMP));
                canvas.drawRect(bar, paint);
            }
        }
        paint.setShader(null);
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        if (chartData.getDataSetCount() == 0) {
            return null;
        }
        Entry nearest = null;
        for (Entry e : chartData.getDataSetByIndex(0).getValues()) {
            if (nearest == null || Math.abs(rowPx(e.getX()) - y) < Math.abs(rowPx(nearest.getX()) - y)) {
                nearest = e;
            }
        }
        return nearest == null ? null : new Highlight(nearest.getX(), nearest.getY(), 0);
    }

    @Override
    protected float[] markerPosition(Highlight h, RectF content) {
        return new float[]{lengthPx(h.getY()), rowPx(h.getX())};
    }
}
