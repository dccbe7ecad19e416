// Stand-in for MPAndroidChart (not served here): plain views and holders that keep the data handed to them and draw no chart.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/** Unit conversion for chart sizes. */
public final class Utils {
    private Utils() {
    }

    /** Density-independent pixels to pixels on this screen. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
