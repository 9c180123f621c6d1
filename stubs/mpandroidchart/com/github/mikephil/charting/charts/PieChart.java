// Stand-in for MPAndroidChart's pie chart (com.github.mikephil.charting.charts.PieChart): one slice per
// entry, sized by its share of the total, with an optional hole in the middle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    /**
     * Only the getter reads this flag, and no touch here turns the pie. In MPAndroidChart,
     * dragging rotates it when this is enabled.
     */
    private boolean rotationEnabled = true;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private RectF circle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** The hole's radius, in percent of the pie's. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public float getRotationAngle() {
        return rotationAngle;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    private float total(List<PieEntry> values) {
        float total = 0f;
        for (PieEntry e : values) {
            total += e.getY();
        }
        return total;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        PieDataSet set = chartData.getDataSetByIndex(0);
        List<PieEntry> values = set.getValues();
        float radius = Math.min(content.width(), content.height()) / 2f;
        circle = new RectF(content.centerX() - radius, content.centerY() - radius,
                content.centerX() + radius, content.centerY() + radius);
        float total = total(values);
        float angle = rotationAngle;
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < values.size() && total > 0; i++) {
            PieEntry e = values.get(i);
            float sweep = e.getY() / total * 360f * phaseY;
            paint.setColor(set.getColor(i));
            // Slice space is taken off as degrees here, while MPAndroidChart treats it as a gap in
            // dp between slices. A highlighted slice is also not enlarged as it is there.
            canvas.drawArc(circle, angle, Math.max(0f, sweep - set.getSliceSpace()), true, paint);
            double mid = Math.toRadians(angle + sweep / 2);
            float labelRadius = drawHole ? radius * (1 + holeRadius / 100f) / 2 : radius * 0.6f;
            float lx = circle.centerX() + (float) Math.cos(mid) * labelRadius;
            float ly = circle.centerY() + (float) Math.sin(mid) * labelRadius;
            textPaint.setTextAlign(Paint.Align.CENTER);
            if (set.isDrawValuesEnabled()) {
                float shown = usePercentValues ? e.getY() / total * 100f : e.getY();
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextSize(dp(11));
                canvas.drawText(set.getValueFormatter().getPieLabel(shown, e), lx, ly, textPaint);
            }
            if (drawEntryLabels && e.getLabel() != null) {
                textPaint.setColor(entryLabelColor);
                textPaint.setTextSize(dp(entryLabelTextSize));
                canvas.drawText(e.getLabel(), lx, ly + textPaint.getTextSize(), textPaint);
            }
            textPaint.setTextAlign(Paint.Align.LEFT);
            angle += sweep;
        }
        // No centre text is drawn in the hole here, unlike MPAndroidChart, which can show text in
        // the middle of the pie.
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(circle.centerX(), circle.centerY(), radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(circle.centerX(), circle.centerY(), radius * holeRadius / 100f, paint);
        }
    }

    @Override
    protected void legendItems(List<String> labels, List<Integer> colors) {
        PieDataSet set = chartData.getDataSetByIndex(0);
        for (int i = 0; i < set.getValues().size(); i++) {
            String label = set.getValues().get(i).getLabel();
            labels.add(label == null ? "" : label);
            colors.add(set.getColor(i));
        }
    }

    /** The slice under the tap, as (index, value) of data set 0. */
    @Override
    protected Highlight highlightAt(float x, float y) {
        List<PieEntry> values = chartData.getDataSetByIndex(0).getValues();
        float dx = x - circle.centerX();
        float dy = y - circle.centerY();
        if (dx * dx + dy * dy > circle.width() * circle.width() / 4) {
            return null;
        }
        float tapped = (float) ((Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle + 720) % 360);
        float total = total(values);
        float angle = 0f;
        for (int i = 0; i < values.size(); i++) {
            angle += values.get(i).getY() / total * 360f;
            if (tapped <= angle) {
                return new Highlight(i, values.get(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        List<PieEntry> values = chartData.getDataSetByIndex(0).getValues();
        int index = (int) h.getX();
        return index >= 0 && index < values.size() ? values.get(index) : null;
    }

    @Override
    protected float[] markerPosition(Highlight h, RectF content) {
        // The marker always sits at the pie's centre here, whereas MPAndroidChart places it inside
        // the tapped slice, midway along its angle.
        return new float[]{circle.centerX(), circle.centerY()};
    }
}
