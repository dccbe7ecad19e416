// Stand-in for MPAndroidChart (not served here): plain views and holders that keep the data handed to them and draw no chart.
package com.github.mikephil.charting.components;

/** The chart's legend settings. */
public class Legend extends ComponentBase {
    protected boolean drawInside;
    protected float formSize = 8f;

    /**
     * Settings are only stored here; the library lays out and draws the legend from them.
     */
    public void setDrawInside(boolean inside) { this.drawInside = inside; }
    public void setFormSize(float size) { this.formSize = size; }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    protected LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    protected LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    protected LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    protected LegendForm form = LegendForm.SQUARE;
    protected float xEntrySpace = 6f;
    protected float yEntrySpace;

    public void setVerticalAlignment(LegendVerticalAlignment alignment) { this.verticalAlignment = alignment; }
    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) { this.horizontalAlignment = alignment; }
    public void setOrientation(LegendOrientation orientation) { this.orientation = orientation; }
    public void setForm(LegendForm form) { this.form = form; }
    public void setXEntrySpace(float space) { this.xEntrySpace = space; }
    public void setYEntrySpace(float space) { this.yEntrySpace = space; }
}
