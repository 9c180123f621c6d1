// Stand-in for MPAndroidChart's line chart (com.github.mikephil.charting.charts.LineChart): each data
// set as a line through its entries, optionally filled below and with circles on the points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (ILineDataSet set : chartData.getDataSets()) {
            List<Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            Path path = new Path();
            for (int i = 0; i < values.size(); i++) {
                Entry e = values.get(i);
                if (i == 0) {
                    path.moveTo(xPx(e.getX()), yPx(e.getY() * phaseY));
                } else {
                    path.lineTo(xPx(e.getX()), yPx(e.getY() * phaseY));
                }
            }
            if (line != null && line.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(xPx(values.get(values.size() - 1).getX()), yPx(minY()));
                fill.lineTo(xPx(values.get(0).getX()), yPx(minY()));
                fill.close();
                int saved = canvas.save();
                canvas.clipPath(fill);
                if (line.getFillDrawable() != null) {
                    line.getFillDrawable().setBounds((int) plot().left, (int) plot().top, (int) plot().right,
                            (int) plot().bottom);
                    line.getFillDrawable().draw(canvas);
                } else {
                    canvas.drawColor((set.getColor(0) & 0x00FFFFFF) | 0x55000000);
                }
                canvas.restoreToCount(saved);
            }
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(line == null ? 1f : line.getLineWidth()));
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : values) {
                float x = xPx(e.getX());
                float y = yPx(e.getY() * phaseY);
                if (line != null && line.isDrawCirclesEnabled()) {
                    paint.setColor(line.getCircleColor());
                    // Circles are solid here, while MPAndroidChart by default cuts a hole in each
                    // one, filled with the set's circle hole colour.
                    canvas.drawCircle(x, y, dp(line.getCircleRadius()), paint);
                }
                if (set.isDrawValuesEnabled()) {
                    textPaint.setColor(set.getValueTextColor());
                    // Value text is fixed at 9dp here rather than the data set's value text size,
                    // which MPAndroidChart uses.
                    textPaint.setTextSize(dp(9));
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), x, y - dp(4), textPaint);
                }
            }
        }
    }
}
