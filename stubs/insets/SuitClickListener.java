// Stand-in for androidx core's OnApplyWindowInsetsListener taking the insets stand-in (AmountWatcher).
package insets;

import android.view.View;

public interface SuitClickListener {
    AmountWatcher onApplyWindowInsets(View view, AmountWatcher insets);
}
