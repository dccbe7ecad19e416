// Stand-in for MPAndroidChart (not served here): plain views and holders that keep the data handed to them and draw no chart.
package com.github.mikephil.charting.data;

import java.util.List;

/** The slices of a pie, with the gap between them and the shift of a selected slice. */
public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSliceSpace(float space) { this.sliceSpace = space; }
    public float getSliceSpace() { return sliceSpace; }
    public void setSelectionShift(float shift) { this.selectionShift = shift; }

    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    private int valueLineColor = 0xFF000000;
    private float valueLinePart1OffsetPercentage = 75f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;

    public void setYValuePosition(ValuePosition position) { this.yValuePosition = position; }
    public void setValueLineColor(int color) { this.valueLineColor = color; }
    public void setValueLinePart1OffsetPercentage(float percent) { this.valueLinePart1OffsetPercentage = percent; }
    public void setValueLinePart1Length(float length) { this.valueLinePart1Length = length; }
    public void setValueLinePart2Length(float length) { this.valueLinePart2Length = length; }
}
