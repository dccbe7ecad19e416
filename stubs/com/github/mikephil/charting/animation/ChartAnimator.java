// Stand-in for MPAndroidChart (not served here): plain views and holders that keep the data handed to them and draw no chart.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/** Holds the animation phases; an ObjectAnimator on "phaseY" drives it and updateListener redraws the chart. */
public class ChartAnimator {
    public final ValueAnimator.AnimatorUpdateListener updateListener;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public float getPhaseX() { return phaseX; }
    public void setPhaseX(float phase) { this.phaseX = phase; }
    public float getPhaseY() { return phaseY; }
    public void setPhaseY(float phase) { this.phaseY = phase; }
}
