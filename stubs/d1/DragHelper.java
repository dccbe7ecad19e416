// Stand-in for DrawerLayout internals (the served DrawerLayout keeps its drag callback private): the drag helper of one edge.
package d1;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class DragHelper {
    public int o;
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
        this.o = helper.getEdgeSize();
    }

    public void r(View view, int left, int top) {
        helper.smoothSlideViewTo(view, left, top);
    }
}
