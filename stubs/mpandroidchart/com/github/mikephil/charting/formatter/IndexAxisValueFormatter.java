// Stand-in for MPAndroidChart's index label formatter (com.github.mikephil.charting.formatter.IndexAxisValueFormatter):
// the value i is labelled with the i-th of the given labels.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> labels;

    public IndexAxisValueFormatter(Collection<String> labels) {
        this.labels = new ArrayList<>(labels);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < labels.size() && index == value ? labels.get(index) : "";
    }
}
