// Stand-in for a library window-insets listener (library internals, not served): applies the insets to a view and hands them on.
package viewcompat;

import android.view.View;

public interface InsetsListener {
    AmountWatcher applyWindowInsets(View view, AmountWatcher insets);
}
