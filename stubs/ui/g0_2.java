// Stand-in for an AppCompat internal (ToolbarActionBar keeps its window callback and menu private): the window callback b and the menu M().
package ui;

import android.view.Menu;
import android.view.Window;

public class g0_2 {
    public Window.Callback b;
    public Menu menu;

    public Menu M() {
        return menu;
    }
}
