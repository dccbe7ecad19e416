// Stand-in for MPAndroidChart (not served here): plain views and holders that keep the data handed to them and draw no chart.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** Settings shared by the axes, the legend and the description. */
public abstract class ComponentBase {
    protected boolean enabled = true;
    protected Typeface typeface;
    protected float textSize = 10f;
    protected int textColor = 0xFF000000;
    protected float xOffset;
    protected float yOffset;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
    public Typeface getTypeface() { return typeface; }
    public void setTextSize(float size) { this.textSize = size; }
    public float getTextSize() { return textSize; }
    public void setTextColor(int color) { this.textColor = color; }
    public int getTextColor() { return textColor; }
    public void setXOffset(float xOffset) { this.xOffset = xOffset; }
    public void setYOffset(float yOffset) { this.yOffset = yOffset; }
}
