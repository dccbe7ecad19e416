// Stand-in for MPAndroidChart's highlighter interface (library not served): the highlight at a touch point, or null.
package highlight;

import com.github.mikephil.charting.highlight.Highlight;

public interface HighlightLookup {
    Highlight getHighlightAt(float x, float y);
}
