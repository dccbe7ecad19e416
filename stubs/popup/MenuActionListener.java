// Stand-in for appcompat's menu item hover listener as the cascading popup uses it (its popup class is not public in the served appcompat).
package popup;

import android.view.MenuItem;

import menu.AdsHolder;
import menu.DialogButtonListener;

public interface MenuActionListener {
    void cancelPending(AdsHolder menu, MenuItem item);

    void scheduleNext(AdsHolder menu, DialogButtonListener item);
}
