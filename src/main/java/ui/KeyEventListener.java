/*
 * Adapts a LogoutConfirmListener to KeyEventHandler by forwarding each key event to its
 * superDispatchKeyEvent and returning that result unchanged.
 */
package ui;

import android.view.KeyEvent;

import keyevents.KeyEventHandler;

public final class KeyEventListener implements KeyEventHandler {
    public final LogoutConfirmListener handler;

    public KeyEventListener(LogoutConfirmListener logoutConfirmListener) {
        this.handler = logoutConfirmListener;
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent event) {
        return handler.superDispatchKeyEvent(event);
    }
}
