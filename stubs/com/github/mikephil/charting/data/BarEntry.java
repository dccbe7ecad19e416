// Stand-in for MPAndroidChart (not served here): plain views and holders that keep the data handed to them and draw no chart.
package com.github.mikephil.charting.data;

/** One bar: its x position and height. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
