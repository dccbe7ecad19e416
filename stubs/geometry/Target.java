// Part of the Spotlight stand-in (com.wooplr.spotlight): what the spotlight points at.
package geometry;

import android.graphics.Point;
import android.view.View;

public interface Target {
    Point getPoint();

    View getView();
}
