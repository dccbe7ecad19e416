// Stand-in for MPAndroidChart (not served here): plain views and holders that keep the data handed to them and draw no chart.
package com.github.mikephil.charting.formatter;

/** The axis form of DefaultValueFormatter. */
public class DefaultAxisValueFormatter extends DefaultValueFormatter {
    public DefaultAxisValueFormatter(int digits) {
        super(digits);
    }
}
