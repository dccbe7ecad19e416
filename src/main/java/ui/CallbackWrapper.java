/*
 * Implements WidgetCallback by holding an AppCompatDelegate, which it only stores and exposes as a
 * field.
 */
package ui;

import androidx.appcompat.app.AppCompatDelegate;

import widget.WidgetCallback;

public final class CallbackWrapper implements WidgetCallback {
    public final AppCompatDelegate delegate;

    public CallbackWrapper(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }
}
