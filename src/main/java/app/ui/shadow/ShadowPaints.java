/*
 * Holds a reusable path and paints with preset translucent colours for drawing shadows, plus the
 * gradient stop arrays used with them.
 */
package app.ui.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPaints {
    public final Path shadowPath = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint ambientPaint = new Paint();
    public final Paint blurPaint;
    public final Paint spotPaint;
    /**
     * Each colour keeps the base colour's RGB and replaces only its alpha, giving 68, 20 and 0 out
     * of 255.
     */
    public final int ambientColor =
            ColorUtils.setAlphaComponent(-16777216, 68);
    public final int spotColor =
            ColorUtils.setAlphaComponent(-16777216, 20);
    public final int clearColor =
            ColorUtils.setAlphaComponent(-16777216, 0);
    public static final float[] shadowPositions = {0.0F, 0.5F, 1.0F};
    /**
     * These arrays are static and zero-filled, so every instance shares the same ones.
     */
    public static final int[] shadowColors = new int[3];
    public static final int[] shadowStopColors = new int[4];
    public static final float[] shadowStopPositions = {0.0F, 0.0F, 0.5F, 1.0F};

    {
        blurPaint = new Paint(4);
        blurPaint.setStyle(Paint.Style.FILL);
    }
    {
        // Copies blurPaint's settings, including its FILL style, so this block must stay after the
        // one that creates blurPaint.
        spotPaint = new Paint(blurPaint);
    }
    {
        // Setup the shadow paints.
        ambientPaint.setColor(ambientColor);
    }
    {
        clearPaint.setColor(0);
    }
}
