// Stand-in for MPAndroidChart (not served here): plain views and holders that keep the data handed to them and draw no chart.
package com.github.mikephil.charting.data;

import java.util.List;

/** The series of a bar chart and the width of one bar. */
public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public BarData(List<BarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) { this.barWidth = width; }
    public float getBarWidth() { return barWidth; }
}
