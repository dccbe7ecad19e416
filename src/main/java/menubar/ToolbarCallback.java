package menubar;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when a toolbar's menu is dismissed and when one of its items is picked.
 */
public interface ToolbarCallback {
    void onMenuDismissed(MenuBuilder menu);

    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
}
