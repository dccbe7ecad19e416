/*
 * Forwards each result string unchanged to the wrapped StringCallback. Both branches of the mode
 * switch do the same thing, so the mode does not change behaviour.
 */
package app.ui;

import callbacks.StringCallback;

public final class StringCallbackWrapper implements StringCallback {
    public final StringCallback delegate;
    public final int mode;

    public StringCallbackWrapper(StringCallback delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final void onResult(String result) {
        switch (this.mode) {
            case 0: {
                delegate.onResult(result);
                return;
            }
            default: {
                delegate.onResult(result);
            }
        }
    }
}
