// Stand-in for the window insets value a library insets listener receives (library internals, not served): left, top, right and bottom in pixels.
package viewcompat;

public class AmountWatcher {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public AmountWatcher(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AmountWatcher)) {
            return false;
        }
        AmountWatcher insets = (AmountWatcher) other;
        return left == insets.left && top == insets.top && right == insets.right && bottom == insets.bottom;
    }

    @Override
    public int hashCode() {
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }
}
