/*
 * Passes every token unchanged to the wrapped StringCallback. The mode value is stored, but each
 * branch of the switch makes the same call.
 */
package app.ui;

import callbacks.StringCallback;

public final class StringCallbackWrapperAlt implements StringCallback {
    public final int mode;
    public final StringCallback delegate;

    public StringCallbackWrapperAlt(StringCallback callback, int i) {
        this.mode = i;
        this.delegate = callback;
    }

    @Override
    public final void onResult(String token) {
        switch (this.mode) {
            case 0:
                delegate.onResult(token);
                return;
            default:
                delegate.onResult(token);
        }
    }
}
