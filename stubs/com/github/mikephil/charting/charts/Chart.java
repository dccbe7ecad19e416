// Stand-in for MPAndroidChart (not served here): plain views and holders that keep the data handed to them and draw no chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/** A plain view that keeps its data, settings and highlight; it draws nothing. */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final ChartAnimator animator = new ChartAnimator(animation -> postInvalidate());
    protected OnChartValueSelectedListener selectionListener;
    protected Highlight[] highlighted;
    protected Highlight lastHighlighted;
    protected MarkerView marker;
    protected float extraBottomOffset;
    protected float extraRightOffset;
    protected int noDataTextColor;
    protected Typeface noDataTextTypeface;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        lastHighlighted = null;
        notifyDataSetChanged();
    }

    public T getData() { return data; }

    /** Called after the data changed; recomputes what depends on it. */
    public void notifyDataSetChanged() {
        // Only a redraw is requested here, whereas MPAndroidChart's axis-based charts recompute
        // axis ranges, legend and offsets from the new data at this point.
        invalidate();
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public ChartAnimator getAnimator() { return animator; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /** Selects the value at index x of a data set (null clears) and tells the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        // x is used as an index into the data set's entries (2 picks the third); MPAndroidChart
        // looks the entry up by x-value, which agrees only when entries sit at x = 0, 1, 2 and so
        // on.
        if (data == null || dataSetIndex < 0 || dataSetIndex >= data.getDataSetCount()
                || x < 0 || x >= data.getDataSetByIndex(dataSetIndex).getEntryCount()) {
            highlightValues(null);
            if (selectionListener != null) selectionListener.onNothingSelected();
            return;
        }
        Entry entry = data.getDataSetByIndex(dataSetIndex).getEntryForIndex((int) x);
        Highlight highlight = new Highlight(x, entry.getY(), dataSetIndex);
        highlightValues(new Highlight[]{highlight});
        setLastHighlighted(highlight);
        if (selectionListener != null) selectionListener.onValueSelected(entry, highlight);
    }

    public void highlightValues(Highlight[] highlights) {
        this.highlighted = highlights;
        invalidate();
    }

    public Highlight[] getHighlighted() { return highlighted; }
    public void setLastHighlighted(Highlight highlight) { this.lastHighlighted = highlight; }

    public void setMarker(MarkerView marker) { this.marker = marker; }
    public void setExtraBottomOffset(float offset) { this.extraBottomOffset = offset; }
    public void setExtraRightOffset(float offset) { this.extraRightOffset = offset; }
    public void setNoDataTextColor(int color) { this.noDataTextColor = color; }
    public void setNoDataTextTypeface(Typeface typeface) { this.noDataTextTypeface = typeface; }
}
