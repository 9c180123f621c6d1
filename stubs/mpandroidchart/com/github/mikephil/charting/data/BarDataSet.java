// Stand-in for MPAndroidChart's bar data set (com.github.mikephil.charting.data.BarDataSet).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int[] gradient;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    /** Fills the bars from startColor (at the base) to endColor. */
    public void setGradientColor(int startColor, int endColor) {
        gradient = new int[]{startColor, endColor};
    }

    public int[] getGradientColors() {
        return gradient;
    }
}
