// Stand-in for MPAndroidChart (not served here): plain views and holders that keep the data handed to them and draw no chart.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.utils.MPPointF;

/** The view shown over a highlighted value; it keeps the chart it belongs to. */
public class MarkerView extends RelativeLayout {
    private Chart chartView;

    public MarkerView(Context context) {
        super(context);
    }

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(Chart chart) { this.chartView = chart; }
    public Chart getChartView() { return chartView; }

    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }
}
