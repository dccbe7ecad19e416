// Part of the Spotlight stand-in (com.wooplr.spotlight): holds the spotlight's preferences or its target view.
package holder;

import android.graphics.Point;
import android.view.View;

import geometry.Target;

public class ValueHolder implements Target {
    public final int kind;
    public Object value;

    public ValueHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    // centre of the held view on the screen
    @Override
    public Point getPoint() {
        View view = getView();
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Point(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2);
    }

    @Override
    public View getView() {
        return (View) value;
    }
}
