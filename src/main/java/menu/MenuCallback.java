package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told of what happens to a menu: closed, a submenu opened, an item picked, its mode changed. Each
 * callback answers the events it handles; the others are ignored (not handled).
 */
public interface MenuCallback {
    default void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    default boolean onSubMenuOpened(MenuBuilder subMenu) {
        return false;
    }

    default boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    default void onMenuModeChange(MenuBuilder menu) {
    }
}
