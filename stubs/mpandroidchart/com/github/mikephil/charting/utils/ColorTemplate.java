// Stand-in for MPAndroidChart's colour palettes (com.github.mikephil.charting.utils.ColorTemplate).
package com.github.mikephil.charting.utils;

public final class ColorTemplate {
    private ColorTemplate() {
    }

    /**
     * These palettes hold other colours than MPAndroidChart's palettes of the same names.
     */
    public static final int[] MATERIAL_COLORS = {0xFF26A69A, 0xFFFFA726, 0xFFEF5350, 0xFF42A5F5};
    public static final int[] COLORFUL_COLORS = {0xFFC62828, 0xFFF9A825, 0xFF2E7D32, 0xFF6A1B9A, 0xFF1565C0};
    public static final int[] LIBERTY_COLORS = {0xFFB2DFDB, 0xFF80CBC4, 0xFF4DB6AC, 0xFF009688, 0xFF00695C};
    public static final int[] JOYFUL_COLORS = {0xFFEC407A, 0xFFFFCA28, 0xFF66BB6A, 0xFF29B6F6, 0xFFAB47BC};
}
