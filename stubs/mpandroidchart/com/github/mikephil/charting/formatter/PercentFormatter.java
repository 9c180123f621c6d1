// Stand-in for MPAndroidChart's percent formatter (com.github.mikephil.charting.formatter.PercentFormatter):
// a pie chart that shows percentages gets them with a percent sign.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

public class PercentFormatter extends ValueFormatter {
    private final PieChart chart;

    public PercentFormatter(PieChart chart) {
        this.chart = chart;
    }

    @Override
    public String getPieLabel(float value, PieEntry entry) {
        String text = getFormattedValue(value);
        return chart != null && chart.isUsePercentValuesEnabled() ? text + " %" : text;
    }
}
