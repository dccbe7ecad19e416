// Stand-in for appcompat's cascading menu popup (not public in the served appcompat): the shown menus and the handler that opens submenus on hover.
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class MenuDispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<MenuEntry> entries = new ArrayList<>();
}
