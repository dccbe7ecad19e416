/*
 * Chart marker for the dashboard activity that sets its own drawing offset relative to the
 * highlighted point.
 */
package app.persian;

import com.cyviza.apartment.activity.ActDashboard;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Marker view drawn centered above the highlighted point.
 */
public final class OffsetMarkerView extends MarkerView {
    public OffsetMarkerView(ActDashboard context) {
        super(context);
    }

    @Override
    public MPPointF getOffset() {
        // Uses integer division, so a marker 101 by 40 pixels gets an offset of (-50, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }


}
