// Part of the Spotlight stand-in (com.wooplr.spotlight): the circle around the target.
package shape;

import android.graphics.Point;
import android.view.View;

import geometry.Target;

public class CircleShape {
    public Target target;
    public Point center;
    public int radius;

    // radius: half the larger side of the target view, plus the padding
    public void applyPadding(int padding) {
        View view = target.getView();
        radius = Math.max(view.getWidth(), view.getHeight()) / 2 + padding;
    }
}
