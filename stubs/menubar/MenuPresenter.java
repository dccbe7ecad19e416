// Stand-in for an AppCompat menu internal (the action menu presenter, whose fields the served library keeps private): its callback, its own menu, the open submenu id and whether its overflow menu shows.
package menubar;

import androidx.appcompat.view.menu.MenuBuilder;

import menu.MenuCallback;

public class MenuPresenter {
    public MenuCallback callback;
    public MenuBuilder menu;
    public int selectedId;
    public boolean overflowShowing;

    public boolean isOverflowMenuShowing() {
        return overflowShowing;
    }
}
