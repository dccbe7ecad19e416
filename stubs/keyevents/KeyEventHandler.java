// Stand-in for androidx core's KeyEventDispatcher component type as the decompiled appcompat copy KeyEventListener uses it: handles one key event.
package keyevents;

import android.view.KeyEvent;

public interface KeyEventHandler {
    boolean handleKeyEvent(KeyEvent event);
}
