package ui;

import widget.WidgetCallback;

/**
 * Only stores the delegate and declares no methods of its own.
 */
public final class CallbackWrapper implements WidgetCallback {
    public final CompatDelegate delegate;

    public CallbackWrapper(CompatDelegate delegate) {
        this.delegate = delegate;
    }
}
