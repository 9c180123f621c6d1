// Stand-in for MPAndroidChart's bar chart (com.github.mikephil.charting.charts.BarChart): one bar per
// entry, data sets side by side in each x slot.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawValues(Canvas canvas) {
        int sets = chartData.getDataSetCount();
        float slot = plot().width() / (chartData.getXMax() - chartData.getXMin() + 1f);
        // Here the data sets always share 80% of each x slot side by side, whereas MPAndroidChart
        // draws each bar at BarData's bar width and puts sets side by side only after groupBars.
        float barWidth = slot * 0.8f / sets;
        for (int s = 0; s < sets; s++) {
            IBarDataSet set = chartData.getDataSetByIndex(s);
            List<BarEntry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                BarEntry e = values.get(i);
                float left = xPx(e.getX()) - slot * 0.4f + s * barWidth;
                RectF bar = new RectF(left, yPx(e.getY() * phaseY), left + barWidth, yPx(0f));
                bar.sort();
                fill(set, i, bar.bottom, bar.top);
                canvas.drawRect(bar, paint);
                if (set.isDrawValuesEnabled()) {
                    textPaint.setColor(set.getValueTextColor());
                    // Value text is fixed at 9dp here, while MPAndroidChart uses the data set's
                    // own value text size.
                    textPaint.setTextSize(dp(9));
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), bar.centerX(),
                            bar.top - dp(2), textPaint);
                    textPaint.setTextAlign(Paint.Align.LEFT);
                }
            }
        }
    }

    /** Sets the paint for a bar running from base to tip: its gradient if the set has one, else its colour. */
    protected void fill(IBarDataSet set, int index, float base, float tip) {
        int[] gradient = set instanceof BarDataSet ? ((BarDataSet) set).getGradientColors() : null;
        paint.setColor(set.getColor(index));
        paint.setShader(gradient == null ? null
                : new LinearGradient(0, base, 0, tip, gradient[0], gradient[1], Shader.TileMode.CLAMP));
    }
}
