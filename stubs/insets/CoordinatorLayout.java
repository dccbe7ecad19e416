// Stand-in for the served CoordinatorLayout with its last insets (B) and status bar background flag (C), which are private there.
package insets;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public AmountWatcher B;
    public boolean C;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
