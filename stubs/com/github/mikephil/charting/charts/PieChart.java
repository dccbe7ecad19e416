// Stand-in for MPAndroidChart (not served here): plain views and holders that keep the data handed to them and draw no chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/** A pie chart view that keeps its slices and works out the angle each slice ends at. */
public class PieChart extends Chart<PieData> {
    private CharSequence centerText = "";
    private int centerTextColor;
    private Typeface centerTextTypeface;
    private int entryLabelColor;
    private Typeface entryLabelTypeface;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private float[] absoluteAngles = new float[0];

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Each slice's end angle, in degrees from the start, in proportion to its value. */
    @Override
    public void notifyDataSetChanged() {
        if (data == null) {
            absoluteAngles = new float[0];
        } else {
            PieDataSet set = data.getDataSet();
            float total = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getY());
            absoluteAngles = new float[set.getEntryCount()];
            float sum = 0f;
            for (int i = 0; i < absoluteAngles.length; i++) {
                sum += total == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
                absoluteAngles[i] = sum;
            }
        }
        super.notifyDataSetChanged();
    }

    public float[] getAbsoluteAngles() { return absoluteAngles; }

    public float getRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    /** Distance of a point from the view's centre. */
    public float distanceToCenter(float x, float y) {
        return (float) Math.hypot(x - getWidth() / 2f, y - getHeight() / 2f);
    }

    /** Angle of a point around the centre, in degrees clockwise from the right, in [0, 360). */
    public float getAngleForPoint(float x, float y) {
        float angle = (float) Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        return angle < 0 ? angle + 360f : angle;
    }

    public float getRotationAngle() { return rotationAngle; }
    public float getHoleRadius() { return holeRadius; }
    public void setTransparentCircleRadius(float radius) { this.transparentCircleRadius = radius; }
    public void setCenterText(CharSequence text) { this.centerText = text; }
    public CharSequence getCenterText() { return centerText; }
    public void setCenterTextColor(int color) { this.centerTextColor = color; }
    public void setCenterTextTypeface(Typeface typeface) { this.centerTextTypeface = typeface; }
    public void setEntryLabelColor(int color) { this.entryLabelColor = color; }
    public void setEntryLabelTypeface(Typeface typeface) { this.entryLabelTypeface = typeface; }
}
