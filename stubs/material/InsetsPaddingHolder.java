// Stand-in for a material component's insets padding holder (library internals, not served): a view's own padding plus the
// left, top and right window insets.
package material;

import android.view.View;

public class InsetsPaddingHolder {
    public final View view;
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;
    public int insetLeft;
    public int insetTop;
    public int insetRight;

    public InsetsPaddingHolder(View view) {
        this.view = view;
        this.paddingLeft = view.getPaddingLeft();
        this.paddingTop = view.getPaddingTop();
        this.paddingRight = view.getPaddingRight();
        this.paddingBottom = view.getPaddingBottom();
    }

    public void applyPadding() {
        view.setPadding(paddingLeft + insetLeft, paddingTop + insetTop, paddingRight + insetRight, paddingBottom);
    }
}
