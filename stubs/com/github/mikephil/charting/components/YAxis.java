// Stand-in for MPAndroidChart (not served here): plain views and holders that keep the data handed to them and draw no chart.
package com.github.mikephil.charting.components;

/** A vertical axis (left or right) of a bar or line chart. */
public class YAxis extends AxisBase {
    protected float spaceTop = 10f;

    public void setSpaceTop(float percent) { this.spaceTop = percent; }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    protected YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    public void setPosition(YAxisLabelPosition position) { this.position = position; }
}
