// Stand-in for MPAndroidChart (not served here): plain views and holders that keep the data handed to them and draw no chart.
package com.github.mikephil.charting.utils;

/** A set of distinct colours for the data sets and slices of a chart. */
public final class ColorTemplate {
    public static final int[] PALETTE = {
            0xFF1E88E5, 0xFFE53935, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA, 0xFF00ACC1, 0xFFFDD835, 0xFF6D4C41
    };

    public static final int[] MATERIAL_COLORS = PALETTE;

    private ColorTemplate() {
    }
}
