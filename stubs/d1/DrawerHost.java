// Stand-in for DrawerLayout internals (the served DrawerLayout keeps these private): finding, locking and closing a drawer.
package d1;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerHost extends DrawerLayout {
    public boolean F;

    public DrawerHost(Context context) {
        super(context);
    }

    // The drawer child whose absolute horizontal gravity is the given one.
    public View f(int gravity) {
        int wanted = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this)) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
            int absolute = GravityCompat.getAbsoluteGravity(childGravity, ViewCompat.getLayoutDirection(child)) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (absolute == wanted) {
                return child;
            }
        }
        return null;
    }

    public int h(View drawer) {
        return getDrawerLockMode(drawer);
    }

    public void c(View drawer, boolean animate) {
        closeDrawer(drawer, animate);
    }
}
