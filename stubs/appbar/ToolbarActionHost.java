// Stand-in for appcompat's package-private ToolbarActionBar (not reachable from the app): the toolbar of an action bar and the window callback its menu events go to.
package appbar;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class ToolbarActionHost {
    public Window.Callback windowCallback;
    public Toolbar toolbar;
}
