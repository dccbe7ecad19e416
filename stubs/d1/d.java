// Stand-in for DrawerLayout internals: the layout params with the peeking flag c.
package d1;

public class d extends androidx.drawerlayout.widget.DrawerLayout.LayoutParams {
    public boolean c;

    public d(int width, int height) {
        super(width, height);
    }
}
