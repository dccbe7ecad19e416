// Stand-in for MPAndroidChart (not served here): plain views and holders that keep the data handed to them and draw no chart.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of entries with its colours and value settings; keeps its y range. */
public abstract class DataSet<T extends Entry> {
    protected List<T> values;
    protected String label;
    /**
     * Colours start empty here, while the library's data set starts with one default colour and
     * black value text.
     */
    protected List<Integer> colors = new ArrayList<>();
    protected List<Integer> valueColors = new ArrayList<>();
    protected ValueFormatter valueFormatter;
    protected Typeface valueTypeface;
    protected float valueTextSize = 17f;
    protected boolean drawValues = true;
    protected float yMin = Float.MAX_VALUE;
    protected float yMax = -Float.MAX_VALUE;

    public DataSet(List<T> values, String label) {
        this.values = values != null ? values : new ArrayList<>();
        this.label = label;
        notifyDataSetChanged();
    }

    /** Recomputes the y range after the entries changed. */
    public void notifyDataSetChanged() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (T entry : values) {
            yMin = Math.min(yMin, entry.getY());
            yMax = Math.max(yMax, entry.getY());
        }
    }

    public void setValues(List<T> values) {
        this.values = values;
        notifyDataSetChanged();
    }

    public List<T> getValues() { return values; }
    public int getEntryCount() { return values.size(); }
    public T getEntryForIndex(int index) { return values.get(index); }
    public String getLabel() { return label; }
    public float getYMin() { return yMin; }
    public float getYMax() { return yMax; }

    public void setColors(List<Integer> colors) { this.colors = colors; }
    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }
    public List<Integer> getColors() { return colors; }

    public void setValueTextColor(int color) {
        valueColors.clear();
        valueColors.add(color);
    }
    public List<Integer> getValueColors() { return valueColors; }

    public void setValueFormatter(ValueFormatter formatter) { this.valueFormatter = formatter; }
    /**
     * Gives null when none was set, where the library hands back its default formatter.
     */
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueTypeface(Typeface typeface) { this.valueTypeface = typeface; }
    /**
     * Kept as given, while the library converts the size from dp to pixels.
     */
    public void setValueTextSize(float size) { this.valueTextSize = size; }
    public void setDrawValues(boolean draw) { this.drawValues = draw; }
    public boolean isDrawValuesEnabled() { return drawValues; }

    public void setLabel(String label) { this.label = label; }
}
