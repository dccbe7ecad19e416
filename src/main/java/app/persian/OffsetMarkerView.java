package app.persian;

import com.cyviza.apartment.activity.ActDashboard;

/**
 * Marker view drawn centered above the highlighted point.
 */
public final class OffsetMarkerView extends o4.g {
    public OffsetMarkerView(ActDashboard context) {
        super(context);
    }

    @Override
    public w4.d getOffset() {
        // A 100x40 marker gets offset (-50, -40), which puts its bottom centre on the point.
        return new w4.d(-(getWidth() / 2), -getHeight());
    }


}
