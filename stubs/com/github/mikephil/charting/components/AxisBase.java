// Stand-in for MPAndroidChart (not served here): plain views and holders that keep the data handed to them and draw no chart.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** An axis: its label formatter and the few layout settings the app sets. */
public abstract class AxisBase extends ComponentBase {
    protected IAxisValueFormatter valueFormatter;
    protected float granularity = 1f;
    protected float spaceMin;
    protected int labelCount = 6;
    protected boolean drawGridLines = true;
    protected boolean centerAxisLabels;
    protected Float axisMinimum;

    public void setValueFormatter(IAxisValueFormatter formatter) { this.valueFormatter = formatter; }
    public IAxisValueFormatter getValueFormatter() { return valueFormatter; }

    /** The label for a value: the formatter's text, or the plain number without one. */
    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : String.valueOf(value);
    }

    public void setGranularity(float granularity) { this.granularity = granularity; }
    public void setSpaceMin(float space) { this.spaceMin = space; }
    public void setLabelCount(int count) { this.labelCount = count; }
    public void setDrawGridLines(boolean draw) { this.drawGridLines = draw; }
    public void setCenterAxisLabels(boolean center) { this.centerAxisLabels = center; }
    public void setAxisMinimum(float min) { this.axisMinimum = min; }
    protected boolean granularityEnabled;

    public void setGranularityEnabled(boolean enabled) { this.granularityEnabled = enabled; }
}
